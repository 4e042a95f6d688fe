/*
 * One row layout serves three list types, and type is fixed at construction. convert fills the
 * title, description, reward and avatar according to type, then shows only the buttons that type
 * allows. Any type other than 300 or 400 is drawn as a hall row.
 */
package com.calnenia.taobu.bargain.adapter;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.model.TaskModel;
import com.calnenia.taobu.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rows of bargain tasks. type 200: a task of the hall (publisher, title, what is left, reward);
 * 300: a task I released, with its takers' counts and "tvSeeMore"; 400: a taker of my task, with
 * "btnReview" while the taker's submission waits for review (status 2).
 */
public class TaskAdapter extends BaseQuickAdapter<TaskModel, BaseViewHolder> {

    public static final int HALL = 200;
    public static final int MINE = 300;
    public static final int TAKERS = 400;
    private final int type;

    public TaskAdapter(String emptyHint, int type, List<TaskModel> data) {
        super(R.layout.item_bargain_task, data);
        this.type = type;
        // Registering these ids lets the adapter's child-click listener receive taps on the two
        // buttons.
        addChildClickViewIds(R.id.tvSeeMore, R.id.btnReview);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskModel task) {
        String avatar;
        if (type == TAKERS) {
            // Taker rows read the taker's user record; when it is missing, the title is empty and
            // the avatar is null.
            avatar = task.getUsers() == null ? null : task.getUsers().getAvatarUrl();
            holder.setText(R.id.tv_title, task.getUsers() == null ? "" : task.getUsers().getNickName());
            holder.setText(R.id.tv_desc, task.getStatus_text() + "  " + task.getCreated_at());
            holder.setText(R.id.tv_gold, "+" + task.getOnce_gold() + "糖豆");
        } else if (type == MINE) {
            avatar = task.getAvatarUrl();
            holder.setText(R.id.tv_title, task.getTitle());
            // A missing count object counts as zero waiting. Example: 3 complete of 10 with 2
            // waiting shows "完成3/10  待审核2" after the status text.
            int waiting = task.getCount() == null ? 0 : task.getCount().getNot_review_num();
            holder.setText(R.id.tv_desc, task.getStatus_text() + "  完成" + task.getComplete_num() + "/"
                    + task.getSum_num() + "  待审核" + waiting);
            holder.setText(R.id.tv_gold, task.getOnce_gold() + "糖豆/单");
        } else {
            avatar = task.getAvatarUrl();
            holder.setText(R.id.tv_title, task.getTitle());
            holder.setText(R.id.tv_desc, "剩余数量：" + task.getSurplus_num() + "/" + task.getSum_num());
            holder.setText(R.id.tv_gold, "+" + task.getOnce_gold() + "糖豆");
        }
        // setGone with true hides the view, so "tvSeeMore" shows only on MINE rows.
        holder.setGone(R.id.tvSeeMore, type != MINE);
        // "btnReview" appears only on taker rows whose status is 2; a hidden button also takes no
        // taps.
        holder.setGone(R.id.btnReview, type != TAKERS || task.getStatus() != 2);
        ImageLoader.getInstance().loadImage(getContext(), avatar, holder.getView(R.id.iv_avatar));
    }
}
