package com.jalsarex.rootlibs.bean;

import java.io.Serializable;

/**
 * Root of the beans; Serializable so beans can travel in Intent extras.
 */
public class BaseModel implements Serializable {
}
