/*
 * Abstract base for health-module presenters, declaring each operation a screen can request on top
 * of BasePresenter with view type V. HealthImpl implements all of them for HealthView; there each
 * method starts a request and returns at once, with results arriving later through the view.
 */
package com.ixrizo.community.health.presenter;

import com.ixrizo.community.health.bean.PatientBean;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class HealthPresenter<V extends IBaseView> extends BasePresenter<V> {
  public abstract void getDocIndex();
  /**
   * isRefresh true asks for the first page again; false asks for the page after the last one
   * received.
   */
  public abstract void getDocs(boolean isRefresh, String type);
  public abstract void getDocTypes();
  public abstract void getPatients();
  public abstract void addPatient(PatientBean bean);
  public abstract void delPatient(String id);
  public abstract void sendMsg(String toUserId, String patientId, String orderType, String hospital);
  public abstract void sendMsgSystem(String toUserId, String patientId);
  public abstract void getDiseaseAndAllergy();

  public abstract void addComment(String doctorId, String level);

  public abstract void agreeMedical();

  public abstract void getAlert(String type);
  public abstract void sendMsgDz();
}
