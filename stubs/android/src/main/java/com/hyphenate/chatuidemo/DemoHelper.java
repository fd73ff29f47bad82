// Stand-in for the Easemob chat demo's DemoHelper: never logged in (no IM server); keeps the contacts the app saves in memory.
package com.hyphenate.chatuidemo;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();
    private final Map<String, EaseUser> contacts = new LinkedHashMap<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    /** Always false: no IM login can succeed. */
    public boolean isLoggedIn() {
        return false;
    }

    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    /** Replaces the contact list. */
    public synchronized void updateContactList(List<EaseUser> users) {
        contacts.clear();
        addContactList(users);
    }

    public synchronized void addContactList(List<EaseUser> users) {
        for (EaseUser user : users) {
            saveContact(user);
        }
    }

    /** The saved contacts by IM user name, as EaseUI reads a conversation's nickname and avatar. */
    public synchronized Map<String, EaseUser> getContactList() {
        return new LinkedHashMap<>(contacts);
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
