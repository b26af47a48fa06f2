package com.dradedex.plenary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;

/** View binding of {@code item_tag_manage.xml}: a tag's name and its delete button. */
public final class ItemTagManageBinding implements ViewBinding {
    private final View root;
    public final TextView tvName;
    public final ImageView ivDelete;

    private ItemTagManageBinding(View root, TextView tvName, ImageView ivDelete) {
        this.root = root;
        this.tvName = tvName;
        this.ivDelete = ivDelete;
    }

    public static ItemTagManageBinding bind(View root) {
        TextView tvName = root.findViewById(R.id.tvName);
        ImageView ivDelete = root.findViewById(R.id.ivDelete);
        if (tvName == null || ivDelete == null) {
            int id = tvName == null ? R.id.tvName : R.id.ivDelete;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new ItemTagManageBinding(root, tvName, ivDelete);
    }

    public static ItemTagManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.item_tag_manage, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
