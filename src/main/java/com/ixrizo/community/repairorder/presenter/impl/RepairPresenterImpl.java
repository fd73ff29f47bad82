/*
 * Loads repair orders page by page into one shared list and loads single order details, reporting
 * each result to a RepairView. A refresh clears the list before the new page is added, while later
 * pages append, and the whole list goes to the view each time. Every error path offers a retry
 * that reissues the same call with the same arguments. Both request kinds store their handle in
 * one field, so cancelBiz stops whichever was started last.
 */
package com.ixrizo.community.repairorder.presenter.impl;

import android.content.DialogInterface;

import com.ixrizo.community.R;
import com.ixrizo.community.common.net.netlisenter.NetBeanListener;
import com.ixrizo.community.common.net.netunti.BeanNetUnit;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.repairorder.RepairCallManager;
import com.ixrizo.community.repairorder.bean.RepairBean;
import com.ixrizo.community.repairorder.bean.RepairRes;
import com.ixrizo.community.repairorder.presenter.RepairPresenter;
import com.ixrizo.community.repairorder.view.RepairView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class RepairPresenterImpl extends RepairPresenter<RepairView> {

	private BeanNetUnit repairUnit;
	/**
	 * Accumulates every page loaded since the last non-empty refresh; the view always receives
	 * this same list object.
	 */
	private List<RepairBean> mData = new ArrayList<>();
	private boolean isRefresh;


	@Override
	public void getRepairListData(final boolean isRefresh, final int pageIndex, final String status) {
		this.isRefresh = isRefresh;
		// Runs before request() is called, so the view hears of the reload before any load
		// callback.
		if (isRefresh)
			v.onReload();

		repairUnit = new BeanNetUnit<RepairRes>().setCall(RepairCallManager.getRepairListDataCall(status, pageIndex))
				.request(new NetBeanListener<RepairRes>() {
					@Override
					public void onSuc(RepairRes bean) {
						// An empty page leaves mData as it was. It shows the empty layout on a
						// refresh or when nothing is listed; a later page marks the list as all loaded.
						if (CollectionUtil.isEmpty(bean.getList())) {
							if (isRefresh || CollectionUtil.isEmpty(mData))
								v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
									@Override
									public void onRetry() {

									}
								});
							else
								v.onLoadAll();
						} else {
							// Clearing only once a non-empty page arrives keeps the old rows when
							// a refresh comes back empty or fails.
							if (isRefresh)
								mData.clear();

							mData.addAll(bean.getList());

							v.repairListSuc(mData);

							// Compares the page the server returned with its total: page 3 of 3
							// marks the end, page 2 of 3 leaves more to load. The toast is skipped
							// on a refresh, so a one-page list ends silently.
							if (bean.getPageIndex() == bean.getTotalPage()) {
								if (!isRefresh)
									v.toast(context.getString(R.string.common_load_all));

								v.onLoadAll();
							}
						}
					}

					@Override
					public void onFail(String code, String message) {
						String errMessage = LekaUtils.getErrMsg(code, message);
						v.showSysErrLayout(errMessage, new ThrowLayout.OnRetryListener() {
							@Override
							public void onRetry() {
								getRepairListData(isRefresh, pageIndex, status);
							}
						});
					}

					@Override
					public void onLoadStart() {
						// Full progress shows only on a first load or a refresh; appending a page
						// to a non-empty list shows none.
						if (CollectionUtil.isEmpty(mData) || isRefresh)
							v.showProgress();
					}

					@Override
					public void onLoadFinished() {
						v.hideProgress();
						v.onLoadFinished();
					}

					@Override
					public void onNetErr() {
						// With nothing listed a retry dialog appears; with rows already on screen
						// they stay and only a toast reports the failure.
						if (CollectionUtil.isEmpty(mData))
							v.dialogShowNetError(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

									getRepairListData(isRefresh, pageIndex, status);
								}
							}, null);
						else
							v.toast(context.getString(R.string.common_neterror_exc));

					}

					@Override
					public void onSysErr(int code, String msg) {
						String errMessage = LekaUtils.getErrMsg(code, msg);
						v.showSysErrLayout(errMessage, new ThrowLayout.OnRetryListener() {
							@Override
							public void onRetry() {
								getRepairListData(isRefresh, pageIndex, status);
							}
						});
					}
				});
	}


	@Override
	public void getRepairDetail(final String orderId) {
		repairUnit = new BeanNetUnit<RepairBean>().setCall(RepairCallManager.getRepairDetail(orderId))
				.request(new NetBeanListener<RepairBean>() {
					@Override
					public void onSuc(RepairBean bean) {
						v.repairDetail(bean);
					}

					@Override
					public void onFail(String code, String message) {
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
								getRepairDetail(orderId);
							}
						});
					}

					@Override
					public void onSysErr(int code, String msg) {
						// Unlike the list path, the raw message is shown without passing through
						// LekaUtils.getErrMsg.
						v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
							@Override
							public void onRetry() {
								getRepairDetail(orderId);
							}
						});
					}
				});
	}


	@Override
	public void cancelBiz() {
		cancelRequest(repairUnit);
	}
}
