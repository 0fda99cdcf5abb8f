package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public class ListPagerAdapter extends b.x.a.a_2 {
    public Context context;
    public LayoutInflater inflater;
    public List<String> items;

    public ListPagerAdapter(Context context, List<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

}
