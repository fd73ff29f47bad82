/*
 * Holds three option lists for diseases, allergies and blood types. Each entry carries an id, a
 * display name and a selection flag. All types are Serializable, so the whole set can go into an
 * Intent extra or Bundle.
 */
package com.ixrizo.community.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Option lists of the patient form.
 */
public class DiseaseAndAllergyBean implements Serializable {
    /**
     * Each of the three lists is null until set. The getters hand back the stored list itself, so
     * edits made through it change this bean.
     */
    private List<ValueBean> diseaseList;
    private List<ValueBean> allergyList;
    private List<ValueBean> bloodTypeList;

    public List<ValueBean> getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(List<ValueBean> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public List<ValueBean> getAllergyList() {
        return allergyList;
    }

    public void setAllergyList(List<ValueBean> allergyList) {
        this.allergyList = allergyList;
    }

    public List<ValueBean> getBloodTypeList() {
        return bloodTypeList;
    }

    public void setBloodTypeList(List<ValueBean> bloodTypeList) {
        this.bloodTypeList = bloodTypeList;
    }

    /**
     * A selectable option, shown by its name.
     */
    public static class ValueBean implements Serializable {
        private String id;
        private String name;
        /**
         * Starts false. Callers flip it to mark what the user picked, and it travels with the
         * object when serialized.
         */
        private boolean selected;

        @Override
        public String toString() {
            // Returns null when no name was set, so any list that renders items through toString
            // depends on name being filled.
            return name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
