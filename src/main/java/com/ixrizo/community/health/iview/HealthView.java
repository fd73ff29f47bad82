/*
 * Declares the result callbacks HealthImpl calls on its view, on top of the loading, toast and
 * error-layout methods inherited from IBaseLoadView; onSuc carries an integer telling which
 * request finished.
 */
package com.ixrizo.community.health.iview;

import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.List;

public interface HealthView extends IBaseLoadView {
    void getDocIndex(DocBean data);
    void getDocs(String hxUsername, String hxDzUsername, List<DocBean> data, String isMedical);
    void getDocType(List<DocTypeBean> datas);
    void getPatients(List<PatientBean> list);
    void onSuc(int type, String msg);
    void diseaseAndAllergy(DiseaseAndAllergyBean bean);
}
