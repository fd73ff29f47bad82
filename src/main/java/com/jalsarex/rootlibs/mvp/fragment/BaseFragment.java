/*
 * Base fragment for MVP screens. On create it applies the custom screen density, sets dark
 * status-bar icons, has the subclass build its presenter and attaches that presenter to this view.
 * The presenter is detached when the view is destroyed.
 */
package com.jalsarex.rootlibs.mvp.fragment;

import android.os.Bundle;

import com.jalsarex.rootlibs.fragment.RootFragment;
import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.DensityUtil;
import com.jalsarex.rootlibs.widget.immersion.StatusBarUtil;

public abstract class BaseFragment<V extends IBaseView,P extends BasePresenter<V>> extends RootFragment implements IBaseView {
	protected P presenter ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Density is set before super.onCreate so that the superclass setup already sees the
		// adjusted metrics.
		DensityUtil.getInstance().setCustomDensity(getActivity(),getActivity().getApplication());
		super.onCreate(savedInstanceState);
		StatusBarUtil.changStatusIconCollor(activity,true);
		createPresenter();
		presenter.attachView(this,activity);

	}

	protected  void setPresenter(P presenter){
		this.presenter=presenter;
	}

	protected P getPresenter(){
		return presenter;
	}
	/**
	 * Must assign presenter, for example through setPresenter; onCreate calls attachView right
	 * after, so a null presenter throws there.
	 */
	protected abstract void createPresenter();

	public void settitle(int sid){
		settitle(getString(sid));
	}

	@Override
	public void onDestroyView() {
		this.presenter.detachView();
		super.onDestroyView();
	}
}
