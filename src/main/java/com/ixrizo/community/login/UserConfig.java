package com.ixrizo.community.login;

/**
 * 用户信息管理的标记接口，由 UserManager 和 UserInfoManager 实现
 */
public interface UserConfig {
}
