/*
 * Models a cash account as a balance, an available amount and a list of payout accounts, each with
 * a type and a state label. The amounts are doubles, so they are binary approximations, and 0.0 is
 * the default when unset.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet.
 */
public class CashAccountBean implements Serializable {
    private double balance;
    /**
     * available and balance are stored separately; the class does not enforce that available stays
     * at or below balance.
     */
    private double available;
    /**
     * Null until set, so callers iterating it must handle null as well as an empty list.
     */
    private List<AccountListBean> accountList;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountListBean> accountList) {
        this.accountList = accountList;
    }

    /**
     * A bound payout account.
     */
    public static class AccountListBean implements Serializable {
        /**
         * type and stateName are strings that the class itself does not interpret.
         */
        private String type;
        private String stateName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
}
