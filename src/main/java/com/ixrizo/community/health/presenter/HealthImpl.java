/*
 * Runs the health module's network requests and routes their outcomes to the view v. Each method
 * builds a BeanNetUnit for one call from UserCallManager and stores it in unit, so cancelBiz
 * reaches only the most recently started request. Results go to the matching HealthView callback,
 * and write requests report through onSuc with an integer marking which call finished; several
 * listeners ignore errors. getDocs alone keeps state between calls: paging in pageBean and the
 * accumulated doctors in mDocs, both changed only when a page arrives.
 */
package com.ixrizo.community.health.presenter;

import android.text.TextUtils;

import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.bean.RootResponseModel;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.IMSucBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.login.UserCallManager;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class HealthImpl extends HealthPresenter<HealthView> {

  /**
   * Paging state for getDocs. It is null until the first successful call.
   */
  PageBean pageBean;

  /**
   * Overwritten by every request method, so it refers only to the last request started.
   */
  BeanNetUnit unit;
  /**
   * Every doctor loaded since the last successful refresh; each page is appended and the whole
   * list is handed to the view, not just the new page.
   */
  List<DocBean> mDocs = new ArrayList<>();
  /**
   * Leaves v unassigned, unlike the constructor that takes the view.
   */
  public HealthImpl() {
  }

  public HealthImpl(HealthView v) {
    this.v = v;
  }

  @Override
  public void getDocIndex() {
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.getHealthDocIndex())
        .request(new NetBeanListener<DocBean>() {
          @Override
          public void onSuc(DocBean bean) {
            // A null body shows the empty layout instead of calling getDocIndex on the view.
            if (bean != null) {
              v.getDocIndex(bean);
            } else {
              v.showNullMessageLayout(null);
            }
          }

          @Override
          public void onFail(String status, String message) {
            v.toast(message);
          }

          @Override
          public void onLoadStart() {
            v.showProgress();
          }

          @Override
          public void onLoadFinished() {
            v.hideProgress();
          }

          @Override
          public void onNetErr() {
            // Both error layouts offer a retry that simply repeats this request.
            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
              @Override
              public void onRetry() {
                getDocIndex();
              }
            });
          }

          @Override
          public void onSysErr(int httpCode, String msg) {
            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
              @Override
              public void onRetry() {
                getDocIndex();
              }
            });
          }
        });
  }

  @Override
  public void getDocTypes() {
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.getHealthType())
        .request(new NetBeanListener<PageBean<DocTypeBean>>() {
          @Override
          public void onSuc(PageBean<DocTypeBean> bean) {
            if (bean != null) {
              v.getDocType(bean.getList());
            } else {
              v.showNullMessageLayout(null);
            }
          }

          @Override
          public void onFail(String status, String message) {
            v.toast(message);
          }

          @Override
          public void onLoadStart() {
            v.showProgress();
          }

          @Override
          public void onLoadFinished() {
            v.hideProgress();
          }

          @Override
          public void onNetErr() {
            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
              @Override
              public void onRetry() {
                getDocTypes();
              }
            });
          }

          @Override
          public void onSysErr(int httpCode, String msg) {
            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
              @Override
              public void onRetry() {
                getDocTypes();
              }
            });
          }
        });
  }

  @Override
  public void getDocs(boolean isRefresh, String type) {
    // A refresh, or a load-more before any page has arrived, starts from a fresh PageBean, so
    // earlier paging is discarded.
    PageBean page = (isRefresh || pageBean == null) ? new PageBean() : pageBean;
    // The next page number is worked out before the request and kept only when it succeeds. For
    // example, after pages 1 and 2 were loaded, the next load-more asks for page 3.
    int pageNo = page.getPageNo() + 1;
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.getDocs(type, pageNo))
        .request(new NetBeanListener<PageBean<DocBean>>() {
          @Override
          public void onSuc(PageBean<DocBean> bean) {
            // A null body leaves both the paging state and mDocs unchanged and sends nothing to
            // the view.
            if (bean != null) {
              // Paging advances only here: if a load-more for page 3 fails with a network error,
              // pageBean still holds 2 and the retry asks for page 3 again.
              pageBean = page;
              pageBean.setPageNo(pageNo);
              // Clearing waits until the first page has arrived, so a failed refresh keeps the old
              // list.
              if (isRefresh) {
                mDocs.clear();
              }
              if (CollectionUtil.isEmpty(bean.getList())) {
                // An empty load-more page ends paging: the view hears onLoadAll and getDocs is
                // skipped, though pageBean has already advanced.
                if (!isRefresh) {
                  v.onLoadAll();
                  return;
                } else {
                  // An empty first page shows the empty layout and still falls through to getDocs
                  // below, so the view clears its list.
                  v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                      getDocs(isRefresh, type);
                    }
                  });
                }
              } else {
                mDocs.addAll(bean.getList());
              }
              // mDocs itself is passed, with the chat ids and the isMedical flag read from the
              // same response.
              v.getDocs(bean.getHxUsername(), bean.getHxDzUsername(), mDocs, bean.getIsMedical());
            }
          }

          @Override
          public void onFail(String status, String message) {
            // Stops the refresh and load-more indicators before the failure message is shown.
            v.onLoadFinished();
            v.toast(message);
          }

          @Override
          public void onLoadStart() {
            v.showProgress();
          }

          @Override
          public void onLoadFinished() {
            v.hideProgress();
            // Besides hiding progress, this lets the view finish its refresh and load-more
            // indicators.
            v.onLoadFinished();
          }

          @Override
          public void onNetErr() {
            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
              @Override
              public void onRetry() {
                // Retries reuse the same isRefresh and type, so a retried load-more asks for the
                // same page.
                getDocs(isRefresh, type);
              }
            });
          }

          @Override
          public void onSysErr(int httpCode, String msg) {
            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
              @Override
              public void onRetry() {
                getDocs(isRefresh, type);
              }
            });
          }
        });
  }

  @Override
  public void getPatients() {
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.getUserPatient())
        .request(new NetBeanListener<PageBean<PatientBean>>() {
          @Override
          public void onSuc(PageBean<PatientBean> bean) {
            v.getPatients(bean.getList());
          }

          @Override
          public void onFail(String status, String message) {
            v.toast(message);
          }

          @Override
          public void onLoadStart() {
            v.showProgress();
          }

          @Override
          public void onLoadFinished() {
            v.hideProgress();
          }

          // Network and system errors for the patient list are ignored, so the view hears nothing
          // for them.
          @Override
          public void onNetErr() {

          }

          @Override
          public void onSysErr(int httpCode, String msg) {

          }
        });
  }

  @Override
  public void addPatient(PatientBean bean) {
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.addPatient(bean))
        .request(new NetBeanListener<RootResponseModel>() {
          @Override
          public void onSuc(RootResponseModel bean) {
            // Type 1 tells the view a patient was added; the message is a fixed string.
            v.onSuc(1, "提交成功");
          }

          @Override
          public void onFail(String status, String message) {
            v.toast(message);
          }

          @Override
          public void onLoadStart() {
            v.showProgress();
          }

          @Override
          public void onLoadFinished() {
            v.hideProgress();
          }

          @Override
          public void onNetErr() {
            // A network error toasts a fixed message, while a system error toasts the server's
            // text.
            v.toast("网络连接错误");
          }

          @Override
          public void onSysErr(int httpCode, String msg) {
            v.toast(msg);
          }
        });
  }

  @Override
  public void delPatient(String id) {
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.delPatient(id))
        .request(new NetBeanListener<RootResponseModel>() {
          @Override
          public void onSuc(RootResponseModel bean) {
            // Type 2 reports a deletion; network and system errors are not reported.
            v.onSuc(2, "删除成功");
          }

          @Override
          public void onFail(String status, String message) {
            v.toast(message);
          }

          @Override
          public void onLoadStart() {
            v.showProgress();
          }

          @Override
          public void onLoadFinished() {
            v.hideProgress();
          }

          @Override
          public void onNetErr() {

          }

          @Override
          public void onSysErr(int httpCode, String msg) {

          }
        });
  }

  @Override
  public void sendMsg(String toUserId, String patientId, String orderType, String hospital) {
    // No progress is shown for this request, and the fixed "MEDICAL" value is sent as the last
    // argument to UserCallManager.sendMsg.
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.sendMsg(toUserId,patientId,orderType,hospital,"MEDICAL"))
        .request(new NetBeanListener<IMSucBean>() {
          @Override
          public void onSuc(IMSucBean bean) {
            v.onSuc(4, "success");
          }

          @Override
          public void onFail(String status, String message) {
            v.toast(message);
            // A business failure still produces a type-4 onSuc, with "failed" instead of
            // "success", so the view gets an answer either way; network and system errors give
            // none.
            v.onSuc(4, "failed");
          }

          @Override
          public void onLoadStart() {
          }

          @Override
          public void onLoadFinished() {
          }

          @Override
          public void onNetErr() {

          }

          @Override
          public void onSysErr(int httpCode, String msg) {
          }
        });
  }

  @Override
  public void getDiseaseAndAllergy(){
    unit = new BeanNetUnit<>()
            .setCall(UserCallManager.getDiseaseAndAllergy())
            .request(new NetBeanListener<DiseaseAndAllergyBean>() {
              @Override
              public void onSuc(DiseaseAndAllergyBean bean) {
                // Only a non-null result reaches the view; errors other than onFail are silent and
                // no progress is shown.
                if (bean != null){
                  v.diseaseAndAllergy(bean);
                }
              }

              @Override
              public void onFail(String status, String message) {
                v.toast(message);
              }

              @Override
              public void onLoadStart() {

              }

              @Override
              public void onLoadFinished() {

              }

              @Override
              public void onNetErr() {

              }

              @Override
              public void onSysErr(int httpCode, String msg) {

              }
            });
  }

  @Override
  public void sendMsgSystem(String toUserId, String patientId) {
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.sendMsgSystem(toUserId,patientId))
        .request(new NetBeanListener<IMSucBean>() {
          @Override
          public void onSuc(IMSucBean bean) {
            // Type 3 carries the status field of the response; every failure path is silent.
            v.onSuc(3, bean.getStatus());
          }

          @Override
          public void onFail(String status, String message) {

          }

          @Override
          public void onLoadStart() {
          }

          @Override
          public void onLoadFinished() {

          }

          @Override
          public void onNetErr() {

          }

          @Override
          public void onSysErr(int httpCode, String msg) {

          }
        });
  }

  @Override
  public void addComment(String doctorId, String level) {
    unit = new BeanNetUnit()
        .setCall(UserCallManager.addComment(doctorId,level))
        .request(new NetBeanListener() {
          @Override
          public void onSuc(Object bean) {
            // After the type-6 success, the alert request for "ONLINE_CONSULTATION" starts and
            // replaces unit, so cancelBiz then reaches the alert rather than the comment.
            v.onSuc(6,"");
            getAlert("ONLINE_CONSULTATION");
          }

          @Override
          public void onFail(String status, String message) {
            v.toast(message);
          }

          @Override
          public void onLoadStart() {
          }

          @Override
          public void onLoadFinished() {

          }

          @Override
          public void onNetErr() {

          }

          @Override
          public void onSysErr(int httpCode, String msg) {

          }
        });

  }

  @Override
  public void agreeMedical() {
    // Fire-and-forget: every listener method is empty, so neither success nor failure reaches the
    // view.
    unit = new BeanNetUnit()
            .setCall(UserCallManager.agreeMedical())
            .request(new NetBeanListener() {
              @Override
              public void onSuc(Object bean) {

              }

              @Override
              public void onFail(String status, String message) {

              }

              @Override
              public void onLoadStart() {

              }

              @Override
              public void onLoadFinished() {

              }

              @Override
              public void onNetErr() {

              }

              @Override
              public void onSysErr(int httpCode, String msg) {

              }
            });
  }

  @Override
  public void getAlert(String id) {
      // Only logged-in users have alerts
      if (LekaUtils.getInstance().CURR_USER == null || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId()))return;
    unit = new BeanNetUnit<>()
        .setCall(UserCallManager.getLegumeAlert(id))
        .request(new NetBeanListener<RootResponseModel>() {
          @Override
          public void onSuc(RootResponseModel bean) {
            // The result is not sent to the view but posted on the event bus as an EventNoticeBean
            // holding a fixed code, the alert id and the response's legumeNumber.
            EventBusUtil.post(new EventNoticeBean(20482, id, bean.legumeNumber));
          }

          @Override
          public void onFail(String status, String message) {
          }

          @Override
          public void onLoadStart() {
          }

          @Override
          public void onLoadFinished() {
          }

          @Override
          public void onNetErr() {
          }

          @Override
          public void onSysErr(int httpCode, String msg) {
          }
        });
  }

  @Override
  public void sendMsgDz() {
    // Like agreeMedical, the outcome is not reported; DocListFragment starts this from onImClick.
    unit = new BeanNetUnit()
            .setCall(UserCallManager.sendMsgDz())
            .request(new NetBeanListener() {
              @Override
              public void onSuc(Object bean) {

              }

              @Override
              public void onFail(String status, String message) {

              }

              @Override
              public void onLoadStart() {

              }

              @Override
              public void onLoadFinished() {

              }

              @Override
              public void onNetErr() {

              }

              @Override
              public void onSysErr(int httpCode, String msg) {

              }
            });
  }

  @Override
  public void cancelBiz() {
    // Only the last stored unit is passed on for cancelling.
    cancelRequest(unit);
  }

}
