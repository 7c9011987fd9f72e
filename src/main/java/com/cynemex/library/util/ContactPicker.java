/*
 * Lets an Activity pick a contact and read its name and first phone number. pickContact opens the
 * system picker with request code 1, and the caller passes the returned contact Uri to
 * getContactInfo from its result handler. Reading contacts needs the READ_CONTACTS permission.
 */
package com.cynemex.library.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * @Description:联系人选择 2. 添加 android.permission.READ_CONTACTS 权限
 */
public class ContactPicker {
    public static void pickContact(Activity act) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        act.startActivityForResult(intent, 1);
    }

    //onActivityResult中处理结果
    public static String[] getContactInfo(Activity act, Uri contactData) {
        // Slot 0 holds the display name and slot 1 the phone number; a value that is not found
        // stays null.
        String[] info = new String[2];
        ContentResolver cr = act.getContentResolver();

        Cursor cursor = cr.query(contactData, null, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row of the result is read.
                if (cursor.moveToFirst()) {
                    // 取得联系人名字
                    int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                    info[0] = cursor.getString(nameFieldColumnIndex);

                    // 取得电话号码
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phone = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                    if (phone != null) {
                        try {
                            if (phone.moveToFirst()) {
                                info[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                        } finally {
                            phone.close();
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        } else {
            // A null cursor gives null instead of an array, so callers must check for null.
            return null;
        }
        return info;
    }
}
