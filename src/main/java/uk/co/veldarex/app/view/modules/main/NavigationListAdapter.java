/*
 * Feeds an expandable navigation list in which each NavModel is a group and the entries of its
 * getArray() list are that group's children. A group row shows the model's text and the icon at
 * the same index in a typed array of drawables. The rows titled "Main Menu" and "Logout" get
 * special text and icon handling. A child row reports its clicks to the OnChildClickListener with
 * the parent group's title and the child's position. Row views are recycled through holders kept
 * in view tags, so every styling branch must also reset what the other branch changes.
 */
package uk.co.veldarex.app.view.modules.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;

public class NavigationListAdapter extends BaseExpandableListAdapter {

    /**
     * Both titles are matched case-insensitively against the group text, so "logout" or "MAIN
     * MENU" trigger the same handling.
     */
    public static final String LOGOUT = "Logout";
    public static final String MAIN_MENU = "Main Menu";
    private Context context;
    private LayoutInflater inflater;
    private List<NavModel> navModels;
    /**
     * Icon i belongs to group i. A group past the end of the array gets resource id 0, which
     * setBackgroundResource treats as "no background".
     */
    private TypedArray navIcons;
    private OnChildClickListener childClickListener;
    private boolean isUserLoggedIn;
    private OnNavChildClick onNavChildClick;

    public void setOnNavChildClickListener(OnNavChildClick onNavChildClick) {
        this.onNavChildClick = onNavChildClick;
    }

 
    public NavigationListAdapter(Context context,
                                 boolean isUserLoggedIn,
                                 List<NavModel> navModels,
                                 OnChildClickListener childlistener) {
        this.context = context;
        this.navModels = navModels;
        this.isUserLoggedIn = isUserLoggedIn;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The typed array is read on every group bind, so it is held for the adapter's whole life.
        navIcons = context.getResources().obtainTypedArray(R.array.bristol_nav_icons);
        this.childClickListener = childlistener;
    }

    @Override
    public int getGroupCount() {
        return navModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A count of 0 makes getGroupView hide the expand arrow for that group.
        return navModels.get(groupPosition).getArray().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group and child objects and their ids are never used: the row views read navModels
        // directly by position.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView,
                             ViewGroup parent) {
        GroupHolder holder;
        View v = convertView;
        // A null convertView means a fresh inflate, and the new holder captures the row's
        // untouched defaults. Otherwise the holder saved in the tag is reused.
        if (v == null) {
            v = inflater.inflate(R.layout.nav_group_item, null);
            holder = new GroupHolder(v);
            v.setTag(holder);
        } else {
            holder = (GroupHolder) v.getTag();
        }
        holder.tvText.setText(navModels.get(groupPosition).getText());
        holder.ivIcon.setBackgroundResource(navIcons.getResourceId(groupPosition, 0));


        if (navModels.get(groupPosition).getText().equalsIgnoreCase(MAIN_MENU)) {
            // The single-argument setTextSize uses scaled pixels, so this is 20sp.
            holder.tvText.setTextSize(20);
            // Tapping the Main Menu title changes its colour, and that colour stays on the view
            // until it is rebound as another group.
            holder.tvText.setOnClickListener(view -> holder.tvText.setTextColor(context.getResources()
                    .getColor(R.color.nav_drawer_item)));
        } else {
            // A recycled row may have shown Main Menu before, so its size, colour, listener and
            // clickability are restored from the values saved at inflate time. Pixels are used
            // here because getTextSize returned pixels.
            holder.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
            holder.tvText.setTextColor(holder.defaultTextColors);
            holder.tvText.setOnClickListener(null);
            holder.tvText.setClickable(holder.defaultClickable);
        }
        if (navModels.get(groupPosition).getText().equalsIgnoreCase(LOGOUT)) {
            // isUserLoggedIn is fixed in the constructor, so the label only changes if a new
            // adapter is built.
            holder.tvText.setText(isUserLoggedIn ? R.string.logout : R.string.login);
            // The icon is swapped only when one of these flavour values equals "stratford"
            // ignoring case; otherwise the Logout row keeps its icon from navIcons.
            if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue())) {
                holder.ivIcon.setBackgroundResource(isUserLoggedIn ? R.drawable.log_out :
                        R.drawable.log_in);
            }
            else if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue())) {
                holder.ivIcon.setBackgroundResource(isUserLoggedIn ? R.drawable.log_out :
                        R.drawable.log_in);
            }
        }
        // The arrow is shown only for groups that have children.
        if (navModels.get(groupPosition).getArray().size() > 0)
            holder.ivDown.setVisibility(View.VISIBLE);
        else
            holder.ivDown.setVisibility(View.GONE);

        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView,
                             ViewGroup parent) {
        ChildHolder holder;
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.nav_child_item, null);
            holder = new ChildHolder();
            holder.tvText = v.findViewById(R.id.tvChildText);
            v.setTag(holder);
        } else {
            holder = (ChildHolder) v.getTag();
        }

        holder.tvText.setText(navModels.get(groupPosition).getArray().get(childPosition).getText());

        // The listener is re-created on every bind so that a recycled row reports the positions of
        // the row it now shows. With no listener set, the click does nothing.
        v.setOnClickListener(view -> {
            if (childClickListener != null) {
                childClickListener.onSubMenuClick(
                        navModels.get(groupPosition).getText(),
                        childPosition
                );
            }
        });

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int
            childPosition) {
        return true;
    }

    /**
     * The defaults are read in the constructor, before any per-row styling, and the non-Main-Menu
     * branch relies on them being the layout's original values.
     */
    class GroupHolder {
        ImageView ivIcon, ivDown;
        TextView tvText;
        FrameLayout imageContainer;
        LinearLayout item;
        float defaultTextSize;
        ColorStateList defaultTextColors;
        boolean defaultClickable;

        public GroupHolder(View view) {
            ivIcon = view.findViewById(R.id.navGroupIcon);
            tvText = view.findViewById(R.id.tvGrouptext);
            ivDown = view.findViewById(R.id.navGroupArrow);
            // getTextSize returns pixels, which is why the restore call uses COMPLEX_UNIT_PX.
            defaultTextSize = tvText.getTextSize();
            defaultTextColors = tvText.getTextColors();
            defaultClickable = tvText.isClickable();
        }

    }

    class ChildHolder {
        TextView tvText;
    }

    interface OnChildClickListener {
        /**
         * title is the parent group's text and subId is the child's position within that group.
         */
        void onSubMenuClick(String title, int subId);
    }

    public interface OnNavChildClick {
        void onChildClick(int id, int type);
    }
}
