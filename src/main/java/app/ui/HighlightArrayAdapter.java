/*
 * Spinner adapter for strings that paints every row in the primary text color. In the open
 * drop-down only, it also paints the row equal to selectedItem in the primary color. selectedItem
 * is set from outside, and nothing is highlighted until ServiceHelper.isValid accepts it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvozo.apmc.R;

import app.service.ServiceHelper;

import java.util.ArrayList;

public class HighlightArrayAdapter extends ArrayAdapter<String> {
    public String selectedItem = "";
    public Context context;
    public ArrayList<String> items = new ArrayList<>();

    public HighlightArrayAdapter (Context context, int resource, ArrayList<String> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;

        // Rows are recycled, so the color is reset first; otherwise a reused row that was
        // highlighted would keep the highlight.
        tv.setTextColor(ContextCompat.getColor(this.context, R.color.primaryTextColor));
        if (!ServiceHelper.isValid(this.selectedItem)) {
            return view;
        }

        // The comparison ignores case, so a selectedItem of "apple" highlights the row "Apple".
        // Positions line up because the same list backs the superclass.
        if (this.selectedItem.equalsIgnoreCase(items.get(position))) {
            tv.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view;
        tv.setTextColor(ContextCompat.getColor(this.context, R.color.primaryTextColor));
        return view;
    }
}
