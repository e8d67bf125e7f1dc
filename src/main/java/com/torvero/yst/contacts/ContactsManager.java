/*
 * Adds and deletes entries in the Android contacts provider through the context's ContentResolver.
 * addContact creates a raw contact and then links a name row and a mobile phone row to its id. The
 * two delete methods remove raw contacts and their data rows, either by a ContactInfo's id or by
 * display name.
 */
package com.torvero.yst.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

public class ContactsManager {
    
    private Context context;
    
    public ContactsManager(Context context) {
        this.context = context;
    }
    
    /**
     * 添加cantact
     * @param cantact
     */
    public void addContact(ContactInfo cantact){
        ContentResolver resolver = context.getContentResolver();  
        ContentValues values = new ContentValues();  
        // The raw contact must be created first. Its row id, parsed from the returned URI, links
        // the data rows inserted next.
        Uri uri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);  
        long contact_id = ContentUris.parseId(uri);  
        // The values are cleared between inserts so that keys from one row don't carry into the
        // next.
        values.clear();  
        values.put(Data.RAW_CONTACT_ID, contact_id);  
        values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);  
        values.put(StructuredName.DISPLAY_NAME, cantact.getFieldValue(ContactInfo.TYPE_NAME));   
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);  
        values.clear();  
        values.put(Data.RAW_CONTACT_ID, contact_id);  
        values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);  
        values.put(Phone.NUMBER, cantact.getFieldValue(ContactInfo.TYPE_PHONE));  
        // The phone number is always stored with the mobile type.
        values.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);  
    }
    
    /**
     * 删除cantact
     * @param cantact
     */
    public void deleteContact(ContactInfo cantact){
        ContentResolver resolver = context.getContentResolver();                        
        // Raw contacts are matched on CONTACT_ID and data rows on RAW_CONTACT_ID, both using the
        // same id string from getFieldValue(TYPE_ID).
        String where = ContactsContract.RawContacts.CONTACT_ID + "=?";         
        String[] params = new String[] {cantact.getFieldValue(ContactInfo.TYPE_ID)};           
        resolver.delete(ContactsContract.RawContacts.CONTENT_URI, where, params);         
        resolver.delete(ContactsContract.Data.CONTENT_URI, Data.RAW_CONTACT_ID + "=?", params);
    }

    /**
     * 通过联系人姓名删除联系人
     * @param name
     */
    public void deleteContactByName(String name)
    {   //删除联系人  
        Uri deleteUri = Uri.parse("content://com.android.contacts/raw_contacts");  
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver  
                .query(  
                        deleteUri,  
                        new String[] { RawContacts._ID },  
                        ContactsContract.Data.DISPLAY_NAME + "=?",  
                        new String[] { name }, null);
        // Only the first matching row's _ID is read. Every raw contact with this name is deleted,
        // but data rows are removed only for that first id. If no row matches, nothing is deleted.
        if(cursor.moveToFirst())
        {
            int id = cursor.getInt(0); 
            resolver.delete(deleteUri, ContactsContract.Data.DISPLAY_NAME
                            + "=?", new String[] { name });  
            Uri uri = Uri.parse("content://com.android.contacts/data");                                         
            resolver.delete(uri, ContactsContract.Data.RAW_CONTACT_ID + "=?", new String[] { id +""});
        }  
        // The cursor is closed whether or not a row matched.
        cursor.close();
    }
    
}
