/*
 * Shows a list of commentary messages in a RecyclerView, one row per message with its time and
 * comment text. The adapter holds the list reference passed to its constructor and reads it on
 * every bind and count, so a change to that list appears only after a notify call.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.api.models.fixtures.Messages;

public class CommentaryAdapter
        extends RecyclerView.Adapter<CommentaryAdapter.MyViewHolder> {

    /**
     * Row data, indexed directly by adapter position.
     */
    private List<Messages> commentaryItem;


    public CommentaryAdapter(List<Messages> commentaryItems) {
        this.commentaryItem = commentaryItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_match_commentary, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The local shadows the field of the same name; the item itself comes from the field
        // through getItem.
        Messages commentaryItem = getItem(position);
        holder.minute.setText(commentaryItem.getTime());
        holder.comment.setText(commentaryItem.getComment());
    }



    @Nullable
    private Messages getItem(int position) {
        // Throws for a position outside 0..size-1; RecyclerView only asks for positions below
        // getItemCount.
        return commentaryItem.get(position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount();
    }

    public int getRealItemCount() {
        // An empty list gives zero rows.
        return commentaryItem.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView minute,comment;

        public MyViewHolder(View view) {
            super(view);
            // Each view is looked up once per holder, so binding a row does no view search.
            minute =  ButterKnife.findById(view, R.id.minute);
            comment = ButterKnife.findById(view, R.id.comment);

        }
    }
}
