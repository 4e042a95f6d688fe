/*
 * Binds each TasksBean.data to an item_take_task row: title, status text with creation time,
 * reward, avatar, and the tv_gallery button only for status 4.
 */
package com.calnenia.taobu.task.adapter;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TasksBean;
import com.calnenia.taobu.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rows of the tasks I took: the task, its reward and where my claim stands. A claim that did not
 * pass (status 4) shows "tv_gallery", which leads to the reason and the appeal.
 */
public class TaskListAdapter extends BaseQuickAdapter<TasksBean.data, BaseViewHolder> {

    public TaskListAdapter(String emptyHint, int type, List<TasksBean.data> data) {
        super(R.layout.item_take_task, data);
        // Registers tv_gallery with the adapter's child click listener, so the screen receives its
        // taps.
        addChildClickViewIds(R.id.tv_gallery);
    }

    @Override
    protected void convert(BaseViewHolder holder, TasksBean.data task) {
        holder.setText(R.id.tv_title, task.getTitle());
        holder.setText(R.id.tv_desc, task.getStatus_text() + "  " + task.getCreated_at());
        // Example: once_gold 5 shows "+5糖豆".
        holder.setText(R.id.tv_gold, "+" + task.getOnce_gold() + "糖豆");
        // setGone with true hides the view, so every status but 4 hides it.
        holder.setGone(R.id.tv_gallery, task.getStatus() != 4);
        ImageLoader.getInstance().loadImage(getContext(), task.getAvatarUrl(), holder.getView(R.id.iv_avatar));
    }
}
