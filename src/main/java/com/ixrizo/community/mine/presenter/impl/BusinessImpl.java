/*
 * Fetches the business type list for IBusinessView and submits a filled-in BusinessBean, each
 * through a BeanNetUnit whose listener maps results and errors to calls on v. Both methods share
 * unit, so cancelBiz stops whichever request started last. Errors offer no retry: the network and
 * system error layouts get a null listener, and failed submissions only toast the server message.
 */
package com.ixrizo.community.mine.presenter.impl;

import com.ixrizo.community.common.bean.PageBean;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.login.UserCallManager;
import com.ixrizo.community.mine.bean.BusinessBean;
import com.ixrizo.community.mine.presenter.BusinessPresenter;
import com.ixrizo.community.mine.view.IBusinessView;

public class BusinessImpl extends BusinessPresenter<IBusinessView> {
    /**
     * Overwritten by each call, so it holds only the latest request for cancelBiz.
     */
    BeanNetUnit unit;


    @Override
    public void getType() {
      unit=new BeanNetUnit<PageBean<LifeTypeBean>>()
              .setCall(UserCallManager.getBusinessType())
              .request(new NetBeanListener<PageBean<LifeTypeBean>>() {
                  @Override
                  public void onSuc(PageBean<LifeTypeBean> bean) {
                      // Only the list inside the returned PageBean is passed on; its paging fields
                      // are not read.
                      v.getType(bean.getList());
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
                       v.showNetErrorLayout(null);
                  }

                  @Override
                  public void onSysErr(int httpCode, String msg) {
                        v.showSysErrLayout(msg,null);
                  }
              });
    }

    @Override
    public void saveBusiness(BusinessBean businessBean) {
        // A raw BeanNetUnit: the success body is untyped and never read.
        unit=new BeanNetUnit()
                .setCall(UserCallManager.saveBusiness(businessBean))
                .request(new NetBeanListener() {
                    @Override
                    public void onSuc(Object bean) {
                        // On success a fixed toast is shown and baseFinish is called, with nothing
                        // taken from the response.
                        v.toast("提交成功");
                        v.baseFinish();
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
                        v.showNetErrorLayout(null);
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                            v.showSysErrLayout(msg,null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }
}
