/*
 * Keeps a caller-owned list of WorkRecord entries in step with a freshly fetched list, matching
 * entries by workId, and tells the UserListAdapter to refresh after a change. removeMissing drops
 * held entries that are absent from the new list. updateContacts copies fields onto matching
 * entries and appends unmatched ones. Both edit the given list in place.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import com.torvero.android.yst.ui.users.adapter.UserListAdapter;
import com.torvero.yst.remote.model.WorkRecord;
import com.torvero.yst.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ContactListManager {

    List<WorkRecord> contacts;
    UserListAdapter adapter;

    public ContactListManager(List<WorkRecord> contacts, UserListAdapter adapter) {
        this.contacts = contacts;
        this.adapter = adapter;
    }

    /**
     * [更新联系人列表]删除过期的联系人
     */
    public void removeMissing(List<WorkRecord> list) {
        List<WorkRecord> toRemoved = new ArrayList<WorkRecord>();

        // An empty new list removes every held entry; when nothing is held, the else branch runs
        // and finds nothing to remove.
        if (list.size() == 0 && contacts.size() > 0) {
            for (WorkRecord record : contacts) {
                toRemoved.add(record);
            }
        } else {
            boolean finded;
            for (WorkRecord record : contacts) {
                finded = false;
                for (WorkRecord temp : list) {
                    // Held records need a non-null workId here; matching uses equals, so records
                    // with equal ids count as the same contact.
                    if (record.workId.equals(temp.workId)) {
                        finded = true;
                        break;
                    }
                }

                if (!finded) {
                    Logger.logError("客服删除了:" + record.content);

                    toRemoved.add(record);
                }
            }
        }

        // Removals are collected first and applied after the loop, because removing during the
        // for-each would throw ConcurrentModificationException; the adapter is notified only if
        // something was removed.
        if (toRemoved.size() > 0) {
            contacts.removeAll(toRemoved);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 更新或增加联系人
     */
    public void updateContacts(List<WorkRecord> list) {
        WorkRecord contact;
        // An empty list changes nothing and skips the adapter refresh.
        if (list.size() > 0) {
            for (WorkRecord record : list) {
                contact = findContact(record.workId);
                if (contact == null) {
                    contacts.add(record);
                } else {
                    // The existing object is updated in place instead of replaced, and only these
                    // five fields are copied.
                    contact.content = record.content;
                    contact.reply = record.reply;
                    contact.replyTime = record.replyTime;
                    contact.status = record.status;
                    contact.title = record.title;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private WorkRecord findContact(String workId) {
        for (WorkRecord record : contacts) {
            // Calling equals on the argument means workId must be non-null; the first match wins.
            if (workId.equals(record.workId)) {
                return record;
            }
        }

        return null;
    }

}
