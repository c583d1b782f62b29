/*
 * Backs a contact-picker list in which each row shows a name, a first phone number, a photo and a
 * check mark. Selection lives in the checked array, indexed by list position, so it survives view
 * recycling; getView restores each row's mark from it and points a ContactClickListener at this
 * adapter to flip it. The three arrays are sized once in the constructor from the list length, so
 * the list must not grow afterwards. Callers read the result through getChecked.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ContactInfo;

import java.util.List;

public class ContactChooseAdapter extends PreDrawBaseAdapter {
    Context context;
    List contacts;
    /**
     * Record the view most recently bound for each position, so the click listener updates the row
     * currently on screen.
     */
    RelativeLayout[] layouts;
    TextView[] checkBoxes;
    boolean[] checked;

    public ContactChooseAdapter(Context context, List contacts){
        this.context = context;
        this.contacts = contacts;

        // Arrays stay null for a null or empty list; that is harmless only because getCount then
        // returns 0 and getView is never called.
        if(contacts != null && contacts.size() > 0) {
            layouts = new RelativeLayout[contacts.size()];
            checkBoxes = new TextView[contacts.size()];
            checked = new boolean[contacts.size()];
            for (int i = 0; i < checked.length; i++)
                checked[i] = false;
        }
    }

    /**
     * Called only when a row is freshly inflated, so the listeners are registered once per row
     * view, not on each bind.
     */
    private void bindViews(View view) {
        addPreDrawListeners(new int[]{R.id.choosesLayout, R.id.choosesAdapterPhoto, R.id.choosesCheckBox, R.id.choosesAdapterName,
                R.id.choosesAdapterPhoneNum }, view);
    }

    public boolean[] getChecked(){
        return checked;
    }

    @Override
    public int getCount() {
        return (contacts == null || contacts.size() == 0) ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, matching the index into checked.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.comment_chooses_friends, null);
            bindViews(convertView);
        }

        ContactInfo contactInfo = (ContactInfo) contacts.get(position);

        RelativeLayout choosesLayout = (RelativeLayout) convertView.findViewById(R.id.choosesLayout);
        ImageView choosesAdapterPhoto = (ImageView) convertView.findViewById(R.id.choosesAdapterPhoto);
        TextView choosesAdapterName = (TextView) convertView.findViewById(R.id.choosesAdapterName);
        TextView choosesAdapterPhoneNum = (TextView) convertView.findViewById(R.id.choosesAdapterPhoneNum);
        TextView choosesCheckBox = (TextView) convertView.findViewById(R.id.choosesCheckBox);
        // The position travels in the tag; ContactClickListener reads it back with
        // Integer.parseInt(toString()).
        choosesLayout.setTag(position);
        layouts[position] = choosesLayout;
        checkBoxes[position] = choosesCheckBox;

        // A recycled view may still show another row's mark, so the selection is reset from
        // checked on every bind.
        if(checked[position]){
            checkBoxes[position].setSelected(true);
        }else{
            checkBoxes[position].setSelected(false);
        }

        // Appending "" makes a null name display as the text "null" instead of throwing.
        choosesAdapterName.setText(contactInfo.contactName + "");
        // Only the first phone number is shown; a contact with none gets a blank line, which also
        // clears leftover text from a recycled view.
        if(contactInfo.contactPhone != null && contactInfo.contactPhone.size() > 0)
            choosesAdapterPhoneNum.setText(contactInfo.contactPhone.get(0) + "");
        else
            choosesAdapterPhoneNum.setText("");

        // The placeholder is set explicitly so a recycled row never keeps the previous contact's
        // photo.
        if(contactInfo.contactImage != null)
            choosesAdapterPhoto.setImageBitmap(contactInfo.contactImage);
        else
            choosesAdapterPhoto.setImageResource(R.drawable.chooses_blank_photo);

        choosesLayout.setOnClickListener(new ContactClickListener(this));

        return convertView;
    }
}
