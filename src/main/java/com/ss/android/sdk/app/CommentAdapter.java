/*
 * Binds Comment objects to ListView rows and, depending on the CommentListMode, lays out section
 * headers and "load more" footers around the friend, hot and recent comment lists. getCount,
 * getItemViewType and getComment each map a flat list position onto these sections. In
 * TRIPLE_SECTION mode they share the cached hotSectionStart and hotSectionEnd, which
 * computeSectionPositions fills and notifyDataSetChanged invalidates, so every list or state
 * setter must be followed by notifyDataSetChanged. A digg goes from handleDigg through
 * updateDiggView to diggOrBury, which changes the Comment in place and posts the action on a
 * background thread. Lifecycle callbacks stop, resume or destroy the avatar loader only when the
 * adapter created it.
 */
package com.ss.android.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.android.common.activity.LifecycleListener;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.AvatarLoader;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.app.CommentHost;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.activity.BrowserActivity;
import com.ss.android.sdk.activity.CommentListMode;
import com.ss.android.sdk.model.Comment;
import com.ss.android.sdk.view.ActionAnimView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentAdapter extends BaseAdapter implements LifecycleListener {

    /**
     * Hook for subclasses; when it returns true, applyCommentTheme puts the digg drawable on the
     * count view's background instead of beside the text.
     */
    protected boolean isDiggAnimated() {
        return false;
    }

    /**
     * whether to use slide transitions when opening a user profile
     */
    protected boolean animate = false;

    /**
     * Set by the five-argument constructor; the shorter constructors pass null.
     */
    protected final OnItemActionListener callback;

    /**
     * Format string filled with the digg count, both in getView and after a successful digg.
     */
    private final String diggFormat;

    /**
     * Applied to avatar images in night mode; applyCommentTheme clears it with null in day mode.
     */
    protected final ColorFilter nightColorFilter;

    protected Context context;

    /* list data */
    List items = new ArrayList();

    /**
     * Friend comments come first in TRIPLE_SECTION mode. The setters replace null with an empty
     * list, so this list and the other two are never null.
     */
    List friendComments = new ArrayList();

    /**
     * Hot comments, used in DUAL_SECTION and TRIPLE_SECTION modes; their count also fills the top
     * header title in getSectionView.
     */
    List hotComments = new ArrayList();

    /**
     * Position of the hot section header, which is 0 when there are no friend comments.
     */
    int hotSectionStart = 0; // inclusive
    /**
     * Position of the recent section header; it equals hotSectionStart when there are no hot
     * comments.
     */
    int hotSectionEnd = 0; // exclusive

    /**
     * Cache flag for the two bounds above; only notifyDataSetChanged clears it.
     */
    boolean sectionsComputed = false;

    /**
     * Layout mode of the list.
     *
     * When mode == NORMAL, there is only one section of comments.
     *
     * When mode == DUAL_SECTION, there may be a hot comments section followed by the recent comments section,
     * each with its own header.
     *
     * When mode == TRIPLE_SECTION, there may be friend comments, hot comments and recent comments sections,
     * each with its own header. The friend and hot sections may end with a "load more" footer, depending on
     * friendHasMore and hotHasMore.
     */
    final CommentListMode mode;
    final boolean useRoundAvatar;
    final String sectionFormat;
    final String topSectionFormat;
    final int sectionColor;
    final int sectionColorNight;

    /**
     * Told which footer was clicked: true for the friend footer, false for the hot footer.
     */
    protected OnToggleListener loadMoreListener;

    /**
     * While a loading flag is set, that section's footer shows the loading text.
     */
    boolean friendLoading = false;
    boolean hotLoading = false;

    boolean friendHasMore = false;
    boolean hotHasMore = false;

    /**
     * Last load error code per section; getSectionFooter shows it once and then clears it.
     */
    int friendError = 0;
    int hotError = 0;
    
    /**
     * Used in the recent header title unless items holds more entries.
     */
    int totalCount;
    
    TimeFormatter timeFormatter;
    
    /**
     * Supplies the group id sent with digg and bury actions; 0 is sent when this is null.
     */
    ContentItem currentUser;

    final AvatarLoader avatarLoader;

    /**
     * True when the constructor created avatarLoader itself; only then do the lifecycle callbacks
     * manage it.
     */
    final boolean ownsAvatarLoader;

    final BitmapCache bitmapCache;

    /**
     * Handed to an adapter-created AvatarLoader and cancelled in onDestroy.
     */
    final CancelFlag requestQueue;

    /**
     * Set only when the context implements CommentHost; otherwise showHint falls back to a plain
     * toast.
     */
    CommentHost host;

    AppContext settings;

    LayoutInflater inflater;

    final int nicknameColor;
    final int timeColor;
    final ColorStateList diggTextColors;
    final int diggAnimColor;
    final int contentColor;


    final int nicknameColorNight;
    final int timeColorNight;
    final ColorStateList diggTextColorsNight;
    final int diggAnimColorNight;
    final int contentColorNight;

    /**
     * Maps each SpipeData platform key to the localized from-prefix followed by that platform's
     * name.
     */
    HashMap sourceLabels;

    public CommentAdapter(Context context, AvatarLoader avatarLoader,
                          CommentListMode msgType) {
        this(context, avatarLoader, msgType, true);
    }

    public CommentAdapter(Context context, AvatarLoader avatarLoader,
                          CommentListMode msgType, boolean useRoundAvatar) {
        this(context, avatarLoader, msgType, useRoundAvatar, null);
    }

    public CommentAdapter(Context context, AvatarLoader avatarLoader,
                          CommentListMode msgType, boolean useRoundAvatar, OnItemActionListener callback) {
        mode = msgType;

        this.useRoundAvatar = useRoundAvatar;

        this.context = context;
        if (context instanceof CommentHost) {
            host = (CommentHost) context;
        } else {
            host = null;
        }

        this.settings = AppContext.getInstance();
        inflater = LayoutInflater.from(context);

        nightColorFilter = AppContext.getNightColorFilter();

        sourceLabels = new HashMap();
        String prefix = context.getString(R.string.ss_from);
        // platformKeys and platformNameRes are walked with the same index, so entry i of one must
        // match entry i of the other.
        for (int i = 0, len = SpipeData.platformKeys.length; i < len; i++) {
            String str = prefix + context.getString(SpipeData.platformNameRes[i]);
            sourceLabels.put(SpipeData.platformKeys[i], str);
        }
        this.callback = callback;

        timeFormatter = new TimeFormatter(context);

        bitmapCache = new BitmapCache(context);

        Resources res = context.getResources();
        final int avatar_size = res
                .getDimensionPixelSize(R.dimen.ss_new_avatar_size);

        requestQueue = new CancelFlag();

        // A loader supplied by the caller stays the caller's: onStop, onResume and onDestroy leave
        // it alone.
        if (avatarLoader != null) {
            this.avatarLoader = avatarLoader;
            this.ownsAvatarLoader = false;
        } else {
            this.ownsAvatarLoader = true;
            int defaultDrawableId = getAvatarDrawableId();
            // radius of rounded avatar
            int cornerRadius = res
                    .getDimensionPixelSize(R.dimen.ss_new_avatar_radius);
            // The new loader shares requestQueue, which onDestroy cancels, and the adapter's
            // bitmapCache.
            this.avatarLoader = new AvatarLoader(defaultDrawableId,
                    requestQueue, bitmapCache, avatar_size, false,
                    cornerRadius, this.useRoundAvatar);
        }

        // Day and night colours are read once and kept side by side; applyCommentTheme picks one
        // set from holder.selected.
        nicknameColor = res.getColor(R.color.ss_comment_nickname);
        timeColor = res.getColor(R.color.ss_comment_time);
        diggTextColors = res.getColorStateList(R.color.ss_comment_digg_text);
        diggAnimColor = res.getColor(R.color.anim_increase_text);
        contentColor = res.getColor(R.color.ss_comment_content);

        nicknameColorNight = res.getColor(R.color.ss_comment_nickname_night);
        timeColorNight = res.getColor(R.color.ss_comment_time_night);
        diggTextColorsNight = res.getColorStateList(R.color.ss_comment_digg_text_night);
        diggAnimColorNight = res.getColor(R.color.anim_increase_text_night);
        contentColorNight = res.getColor(R.color.ss_comment_content_night);

        diggFormat = res.getString(R.string.ss_comment_digg_fmt);
        sectionFormat = res.getString(R.string.ss_comment_section_fmt);
        topSectionFormat = res.getString(R.string.ss_comment_section_top_fmt);
        sectionColor = res.getColor(R.color.ss_comment_section);
        sectionColorNight = res.getColor(R.color.ss_comment_section_night);

        // whether the last row of the hot section shows its divider
        showLastHotDivider = res.getBoolean(R.bool.comment_adapter2_show_last_hot_cell_divider);
    }

    /**
     * Uses the host toast, which takes the icon, when a host exists; the fallback toast shows only
     * the text and drops the drawable.
     */
    private void showHint(int drawable, int hintResId) {
        if (host != null) {
            host.showToast(drawable, hintResId);
        } else {
            DensityUtils.showToast(context, hintResId);
        }
    }

    /*
    * For CommentListMode.TRIPLE_SECTION, the headers of the three sections "Your friends" "Hot comments"
    * "Recent comments" are created here.
    */
    protected View getTripleSectionView(int position, View convertView, ViewGroup parent) {

        // A recycled view is reused only if its tag is an ImageTextHolder; any other row is
        // discarded and a new header is inflated.
        ImageTextHolder holder = null;
        if (convertView != null) {
            Object tag = convertView.getTag();
            if (tag instanceof ImageTextHolder) {
                holder = (ImageTextHolder) tag;
            } else {
                convertView = null;
                holder = null;
            }
        }

        if (convertView == null) {
            convertView = inflater.inflate(getTripleSectionLayoutId(), parent, false);
            holder = new ImageTextHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.section_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ss_avatar);
            convertView.setTag(holder);
        }

        // The hot title wins when position is hotSectionStart and hot comments exist; otherwise
        // position 0 with friends gets the friend title, and anything else the recent title. With
        // no friends and some hot comments, hotSectionStart is 0, so position 0 gets the hot
        // title.
        int textResId = R.string.ss_comment_section_recent;

        if (position == hotSectionStart && !hotComments.isEmpty()) {
            textResId = R.string.ss_comment_section_hot;
        } else if (position == 0 && !friendComments.isEmpty()) {
            textResId = R.string.ss_comment_section_friend;
        }
        holder.textView.setText(textResId);

        // The theme hook runs only when the night state differs from the one last applied to this
        // holder.
        final boolean night = this.settings.isNightMode();
        if (holder.checked != night) {
            holder.checked = night;
            applySectionTheme(holder);
        }

        bindSectionHeader(position, convertView, holder);
        return convertView;
    }

    @Override
    public void onStop() {
        // Only an adapter-created loader is paused here; a shared loader belongs to whoever passed
        // it in.
        if (ownsAvatarLoader)
            avatarLoader.stop();
    }

    @Override
    public void onResume() {
        if (ownsAvatarLoader)
            avatarLoader.resume();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // requestQueue is created by the adapter, so it is cancelled even when the loader is
        // shared.
        if (this.requestQueue != null)
            this.requestQueue.cancel();
        if (ownsAvatarLoader)
            avatarLoader.destroy();
    }

    public void setTotalCount(int total) {
        totalCount = total;
    }

    // called when a section footer is clicked; asks for more friend or hot comments
    void onSectionFooterClick(View view, int position) {
        // The position identifies the footer: hotSectionStart - 1 is the friend footer and
        // hotSectionEnd - 1 the hot footer, each counted only when that section has more. With 3
        // friends and friendHasMore, hotSectionStart is 5, so a click at position 4 calls
        // onToggle(true).
        if (((position == hotSectionStart - 1 && friendHasMore)
                || (position == hotSectionEnd - 1 && hotHasMore))
                && loadMoreListener != null) {
            loadMoreListener.onToggle(position == hotSectionStart - 1);
        }
    }

    // finds the visible row of the comment and digs it
    public void handleDigg(Comment comment, ListView listView) {
        if (listView == null)
            return;

        int childCount = listView.getChildCount();
        CommentHolder holder = null;
        // The loop stops at the row whose holder shows this comment. If none does, holder is the
        // last comment row scanned, or null, and updateDiggView then only refreshes the list.
        for (int i = 0; i < childCount; i++) {
            Object tag = listView.getChildAt(i).getTag();
            if (tag instanceof CommentHolder) {
                holder = (CommentHolder) tag;
                if (holder.data == comment)
                    break;
            }
        }
        if (holder != null)
            updateDiggView(comment, holder);
    }

    void updateDiggView(Comment comment, CommentHolder holder) {
        if (comment == null || holder == null)
            return;

        SpipeData spipe = SpipeData.getInstance();
        if (spipe.isLoggedIn() && spipe.getUserId() == comment.userId) {
            // the hint for the own comment is shown by diggOrBury
        }

        // The interaction flag is set before the row check below, so it is recorded even when no
        // digg happens.
        settings.setUserInteracted(context, true);

        // still in view
        if (holder != null && holder.data == comment) {
            // diggOrBury runs only while the row still shows this comment; otherwise the list is
            // only redrawn and no digg is sent.
            boolean dosomething = diggOrBury(comment, true);
            if (dosomething) {
                // After a successful digg, userDigg is true, so the count view is disabled against
                // a second tap.
                holder.diggCountView.setEnabled(!comment.userDigg);
                holder.diggCountView.setText(String.format(diggFormat,
                        comment.diggCount));
                if (this.settings.isDiggAnimEnabled()) {
                    if (holder.animView != null)
                        holder.animView.play();
                }
            }

        } else
            this.notifyDataSetChanged();

    }

    /**
     * Forwards the list's scroll state to the avatar loader, whether it is shared or owned.
     */
    public void setScrolling(boolean scrolling) {
        this.avatarLoader.setScrolling(scrolling);
    }
    
    /**
     * These flags feed getCount and computeSectionPositions, so call notifyDataSetChanged
     * afterwards to move or drop the footers.
     */
    public void setSectionState(boolean friend_hasmore, boolean friend_loading,
            int last_friend_error, boolean hot_hasmore, boolean hot_loading,
            int last_hot_error) {

        friendHasMore = friend_hasmore;
        friendLoading = friend_loading;
        hotHasMore = hot_hasmore;
        hotLoading = hot_loading;

        // While a section is loading, its error is zeroed, so the footer shows the loading text
        // and does not keep the old error for after the load.
        friendError = friend_loading ? 0 : last_friend_error;
        hotError = hot_loading ? 0 : last_hot_error;

    }

    public void setCurrentUser(ContentItem user) {
        currentUser = user;
    }

    /**
     * Null becomes an empty list, so size checks never meet null; the section bounds are not
     * recomputed until notifyDataSetChanged.
     */
    public void setItems(List items) {
        if (items == null) {
            items = new ArrayList();
        }
        this.items = items;
    }

    /**
     * Returns false with a hint for the user's own comment, for a comment already dug and for one
     * already buried, so a comment can get only one of digg or bury. Otherwise the flag and count
     * change locally at once, and true is returned whether or not a request could be sent.
     */
    public boolean diggOrBury(Comment c, boolean digg) {
        SpipeData spipe = SpipeData.getInstance();
        if (spipe.isLoggedIn() && spipe.getUserId() == c.userId) {
            showHint(0, R.string.ss_hint_digg_self_comment);
            return false;
        }
        if (c.userDigg) {
            showHint(0, R.string.ss_hint_digg);
            return false;
        }
        if (c.userBury) {
            showHint(0, R.string.ss_hint_bury);
            return false;
        }

        String action = null;
        long groupId = 0;
        // Only bury shows a success toast; digg feedback comes from the count and animation in
        // updateDiggView.
        if (digg) {
            c.userDigg = true;
            c.diggCount++;
            action = "digg";

        } else {
            c.userBury = true;
            c.buryCount++;
            action = "bury";
            showHint(R.drawable.ic_toast_bury, R.string.ss_comment_bury_ok);
        }

        // Without a network the local change stays in place and no request is made.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (currentUser != null)
                groupId = currentUser.groupId;
            CommentActionThread thread = new CommentActionThread(context, null, action,
                    c, groupId);
            thread.start();
        }

        return true;
    }

    /**
     * Empty hook that getTripleSectionView calls after setting the header text and theme.
     */
    protected void bindSectionHeader(int position, View view, ImageTextHolder holder) {

    }

    /**
     * Empty hook that runs when the night state changes for a triple-section header.
     */
    protected void applySectionTheme(ImageTextHolder holder) {

    }

    /**
     * Empty hook that runs when the night state changes for a section footer.
     */
    protected void applyFooterTheme(ActionViewHolder holder) {

    }

    /**
     * Returns false in the section modes so ListView consults isEnabled, which disables headers
     * and footers.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return (mode == CommentListMode.NORMAL);
    }

    /**
     * Header for DUAL_SECTION mode. A recycled view is cast to TextHolder, which works because
     * headers have their own view type and so their own recycling pool.
     */
    protected View getSectionView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(getSectionLayoutId(), parent, false);
            holder = new TextHolder();
            holder.contentView = convertView;
            holder.titleView = (TextView) convertView.findViewById(R.id.section_text);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }

        // Position 0 with hot comments uses the top format and the hot count. Any other header
        // uses the section format with the larger of totalCount and items.size(); for example,
        // totalCount 20 with 25 loaded items gives 25.
        String format = sectionFormat;
        int count = totalCount;
        if (!hotComments.isEmpty() && position == 0) {
            format = topSectionFormat;
            count = hotComments.size();
        } else {
            count = Math.max(count, items.size());
        }

        holder.titleView.setText(String.format(format, count));

        boolean night = this.settings.isNightMode();
        if (holder.checked != night) {
            holder.checked = night;
            holder.titleView.setTextColor(night ? sectionColorNight : sectionColor);
        }
        // Position 0 gets the top-bar background and any later header the middle one, each in its
        // day or night variant.
        int id = position == 0 ? (night ? R.drawable.up_topbar_comment_night
                : R.drawable.up_topbar_comment)
                : (night ? R.drawable.middle_topbar_comment_night
                : R.drawable.middle_topbar_comment);

        DensityUtils.setBackground(holder.contentView, id);

        return convertView;
    }

    /**
     * Layout getters can be overridden to swap layouts; a replacement must still contain the ids
     * read in getView and in the section methods.
     */
    public int getCommentLayoutId() {
        return R.layout.ss_new_comment_row;
    }
    
    public int getAvatarDrawableId() {
        return this.useRoundAvatar ? R.drawable.ss_avatar_rounded
                : R.drawable.ss_avatar_rounded;
    }
    public int getSectionLayoutId() {
        return R.layout.ss_comment_section;
    }

    public int getTripleSectionLayoutId() {
        return R.layout.ss_comment_triple_section;
    }

    public int getSectionFooterLayoutId() {
        return R.layout.ss_comment_section_footer;
    }

    @Override
    public int getCount() {
        // Each non-empty section adds its rows plus one header, and the friend and hot sections
        // add a footer when they have more. For example, in TRIPLE_SECTION, 3 friends with more, 2
        // hot with more and 4 recent give 5 + 4 + 5 = 14. An empty section adds nothing, not even
        // a header.
        int cnt = 0;
        if (mode == CommentListMode.TRIPLE_SECTION) {
            if (!friendComments.isEmpty()) {
                cnt += friendComments.size() + 1;
                if (friendHasMore) cnt += 1;
            }
            if (!hotComments.isEmpty()) {
                cnt += hotComments.size() + 1;
                if (hotHasMore) cnt += 1;
            }
            if (!items.isEmpty()) {
                cnt += items.size() + 1;
            }
        } else if (mode == CommentListMode.DUAL_SECTION) {
            if (!hotComments.isEmpty()) {
                cnt += hotComments.size() + 1;
            }
            if (!items.isEmpty()) {
                cnt += items.size() + 1;
            }
        } else {
            // NORMAL mode has no headers, so positions map straight onto items.
            cnt = items.size();
        }
        return cnt;
    }

    /*
* we should know how many headers and footers then we can get the real positions of comments
* mode == CommentListMode.TRIPLE_SECTION : there may be 3 headers and 2 footers, meanings are as following:
*        +--------------+
*        |     HEADER   |
*        |     LIST     |
*        |     Footer   |<<---- displayed when hotSectionStart-1 > 0 && friendHasMore
*        +--------------+
*        |     HEADER   |
*        |     LIST     |
*        |     Footer   |<<---- displayed when hotSectionEnd-1 > hotSectionStart-1 && hotHasMore
*        +--------------+
*        |     HEADER   |
*        |     LIST     |
*        |              |
*        +--------------+
*
* mode == CommentListMode.DUAL_SECTION : there may be 2 headers, the number of headers is defined by hotComments and recent items number:
*        +--------------+
*        |   HEADER     | <<<---- displayed when !hotComments.isEmpty()
*        |   LIST       |
*        +--------------+
*        |   HEADER     | <<<---- displayed when !items.isEmpty()
*        |   LIST       |
*        +--------------+
*
*/

    @Override
    public Object getItem(int position) {
        // Returns null for headers, footers and out-of-range positions.
        return getComment(position);
    }

    public Comment getComment(int position) {
        Comment item = null;
        if (position >= 0) {
            if (mode == CommentListMode.TRIPLE_SECTION) {
                // Bounds are computed here as well, so lookups work even before getView has run.
                computeSectionPositions();
                // Example with 3 friends and 2 hot comments, both with more, so hotSectionStart is
                // 5 and hotSectionEnd is 9: position 9 is the recent header, 1 to 3 are friends, 6
                // and 7 are hot rows, 4 and 8 are footers, and 10 onward are recent items.
                if (position == hotSectionEnd) {
                    // header of the recent comments section
                    return null;
                } else if (position <= hotSectionEnd) {
                    // within friend comments or hot comments section
                    if (position < hotSectionStart) {
                        // within friend comments section
                        position -= 1;
                        // In that example the friend footer at position 4 becomes 3, which is not
                        // below the friend count of 3, so it yields null.
                        if (position < friendComments.size())
                            item = (Comment) friendComments.get(position);
                    } else {
                        // within hot comments section
                        position -= (hotSectionStart + 1);
                        // The hot header becomes -1 and the hot footer becomes hotComments.size(),
                        // so both fail this range check and yield null.
                        if (position >= 0 && position < hotComments.size())
                            item = (Comment) hotComments.get(position);
                    }
                    return item;
                }
                // within recent comments section
                position -= hotSectionEnd + 1;
            } else if (mode == CommentListMode.DUAL_SECTION) {
                // split is the recent header position: the hot count plus its header, or 0 without
                // hot comments. With 2 hot comments split is 3, so positions 0 and 3 are headers
                // and 1 and 2 are hot rows.
                int split = hotComments.isEmpty() ? 0 : hotComments.size() + 1;
                if (position == 0 || position == split) {
                    // a section header
                    return null;
                }
                if (position < split) {
                    // within hot comments
                    position -= 1;
                    if (position < hotComments.size())
                        item = (Comment) hotComments.get(position);
                    return item;
                }
                // within recent comments section
                position -= ((split > 0) ? split + 1 : 1);
            }
            // Recent offsets: triple mode subtracts hotSectionEnd + 1, and dual mode subtracts
            // split + 1, or 1 for the lone header. Example: in dual mode with split 3, position 4
            // maps to items[0].
            if (position < items.size())
                item = (Comment) items.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions.
        return position;
    }

    /**
     * Null becomes an empty list; call notifyDataSetChanged so the cached section bounds follow
     * the new size.
     */
    public void setHotComments(List hot) {
        if (hot == null) {
            hot = new ArrayList();
        }
        this.hotComments = hot;
    }

    public void setFriendComments(List friends) {
        if (friends == null) {
            friends = new ArrayList();
        }
        this.friendComments = friends;
    }

    @Override
    public int getViewTypeCount() {
        // Counts match the types getItemViewType returns: 0 comment, 1 header and 2 footer in
        // triple mode, with no footers in dual mode.
        return (mode == CommentListMode.TRIPLE_SECTION) ? 3
                : ((mode == CommentListMode.DUAL_SECTION) ? 2 : 1);
    }

    // 0: comment, 1: section header, 2: section footer
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        if (mode == CommentListMode.TRIPLE_SECTION) {
            computeSectionPositions();

            // Position 0 is always a header in triple mode, whichever section comes first.
            if (position > 0) {
                if (position >= hotSectionEnd) {
                    // header of the recent group
                    viewType = (position == hotSectionEnd) ? 1 : 0;
                } else {
                    if (position < hotSectionStart) {
                        // Below hotSectionStart, the last slot is the friend footer only when
                        // friendHasMore; within the hot range, the last slot is the hot footer
                        // only when hotHasMore.
                        viewType = (position == hotSectionStart - 1 && friendHasMore) ? 2
                                : 0;
                    } else {
                        viewType = (position == hotSectionEnd - 1 && hotHasMore) ? 2
                                : 0;
                    }
                    // The hot header position overrides the footer and comment results above.
                    if (position == hotSectionStart)
                        viewType = 1;
                }
            } else {
                viewType = 1;
            }
        } else if (mode == CommentListMode.DUAL_SECTION) {
            int split = hotComments.isEmpty() ? 0 : hotComments.size() + 1;
            // In dual mode, positions from split onward belong to the recent section, and earlier
            // ones to the hot section, whose header is at 0.
            if (split > 0 && position >= split) {
                // header of the recent comments
                viewType = (position == split) ? 1 : 0;
            } else {
                viewType = (position == 0) ? 1 : 0;
            }
        }
        return viewType;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only comment rows, type 0, are enabled; headers and footers take no row clicks.
        if (mode != CommentListMode.NORMAL) {
            computeSectionPositions();
            return getItemViewType(position) == 0;
        }
        return true;
    }

    protected View getSectionFooter(int position, View convertView,
                                 ViewGroup parent) {

        ActionViewHolder holder = null;
        if (convertView != null) {
            Object tag = convertView.getTag();
            if (tag instanceof ActionViewHolder) {
                holder = (ActionViewHolder) tag;
            } else {
                convertView = null;
                holder = null;
            }
        }

        if (convertView == null) {
            convertView = inflater.inflate(getSectionFooterLayoutId(), parent, false);
            holder = new ActionViewHolder(this);
            holder.itemView = convertView;
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.textView.setOnClickListener(holder.clickListener);
            convertView.setTag(holder);
        }

        // The friend footer shows, in priority order, the loading text, the no-network text for
        // error 12, a generic error text for any other positive code, or the more-friends text.
        if (position == hotSectionStart - 1) {
            if (Logger.isDebug() && !friendHasMore)
                throw new IllegalStateException(
                        "getSectionFooter while friend section has_more is false "
                                + position);
            int text_resid = R.string.ss_comment_section_more_friend;
            if (friendLoading) {
                text_resid = R.string.ss_comment_section_loading;
            } else {
                if (friendError == 12)
                    text_resid = R.string.ss_comment_section_error_no_network;
                else if (friendError > 0)
                    text_resid = R.string.ss_comment_section_error_unknown;
                // The error is cleared once shown, so the next rebind returns to the more text
                // until setSectionState reports a new error.
                friendError = 0;
            }
            holder.textView.setText(text_resid);
            holder.position = position;
        } else if (position == hotSectionEnd - 1) {
            if (Logger.isDebug() && !hotHasMore)
                throw new IllegalStateException(
                        "getSectionFooter while hot section has_more is false "
                                + position);
            int text_resid = R.string.ss_comment_section_more_hot;

            if (hotLoading) {
                text_resid = R.string.ss_comment_section_loading;
            } else {
                if (hotError == 12)
                    text_resid = R.string.ss_comment_section_error_no_network;
                else if (hotError > 0)
                    text_resid = R.string.ss_comment_section_error_unknown;
                hotError = 0;
            }
            holder.textView.setText(text_resid);
            holder.position = position;
        } else {
            // Debug builds throw for a position that is not a footer; otherwise the view's
            // existing text is left unchanged.
            if (Logger.isDebug())
                throw new IllegalStateException(
                        "getSectionFooter while position is invalid: "
                                + position);
        }

        final boolean night = this.settings.isNightMode();
        if (holder.selected != night) {
            holder.selected = night;
            applyFooterTheme(holder);
        }

        return convertView;
    }

    // computes where the hot section starts and ends in TRIPLE_SECTION mode
    protected void computeSectionPositions() {
        // Layout from the top: friend header and rows, an optional friend footer, then hot header
        // and rows and an optional hot footer. Example: 3 friends with more give hotSectionStart 3
        // + 1 + 1 = 5, and 2 hot with more give hotSectionEnd 5 + 2 + 1 + 1 = 9. Outside
        // TRIPLE_SECTION both bounds stay at their last values.
        if (!sectionsComputed && mode == CommentListMode.TRIPLE_SECTION) {
            hotSectionStart = friendComments.isEmpty() ? 0 : friendComments
                    .size() + 1;
            // A footer is counted only for a non-empty section, matching getCount.
            if (hotSectionStart > 0 && friendHasMore)
                hotSectionStart += 1;
            hotSectionEnd = hotComments.isEmpty() ? hotSectionStart
                    : hotSectionStart + hotComments.size() + 1;
            if (hotSectionEnd > hotSectionStart && hotHasMore)
                hotSectionEnd += 1;

            sectionsComputed = true;
        }
    }

    public void setLoadMoreListener(OnToggleListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the cache before recomputing makes new list sizes and has-more flags take
        // effect before ListView queries the adapter again.
        sectionsComputed = false;
        computeSectionPositions();
        super.notifyDataSetChanged();
    }

    /**
     * Reads the night flag already stored in holder.selected, so the caller must set it first, as
     * getView does.
     */
    protected void applyCommentTheme(CommentHolder holder) {
        boolean night = holder.selected;
        holder.nameView.setTextColor(night ? nicknameColorNight : nicknameColor);
        holder.timeView.setTextColor(night ? timeColorNight : timeColor);
        holder.diggCountView.setTextColor(night ? diggTextColorsNight : diggTextColors);
        int id = night ? R.drawable.ss_comment_digg_night
                : R.drawable.ss_comment_digg;
        if(holder.animView!=null){
            holder.animView.setTextColor(night ? diggAnimColorNight
                    : diggAnimColor);
        }
        holder.contentView.setTextColor(night ? contentColorNight : contentColor);

        int divider_bg = night ? R.drawable.comment_item_bg_night
                : R.drawable.comment_item_bg;
        if (holder.itemBackgroundView != null)
            DensityUtils.setBackground(holder.itemBackgroundView, divider_bg);

        // With animated diggs, the drawable becomes the count view's background; otherwise it sits
        // left or right of the count as the setting says. Both branches need a digg container.
        if (isDiggAnimated() && holder.diggContainer != null) {
            DensityUtils.setBackground(holder.diggCountView, id);
        } else if (holder.diggContainer != null) {
            if (this.settings.isDiggIconLeft()) {
                holder.diggCountView
                        .setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
            } else {
                holder.diggCountView
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
            }
        }
        if (holder.dividerView != null) {
            holder.dividerView.setBackgroundResource(night ? R.drawable.doubleline_comment_night : R.drawable.doubleline_comment);
        }

        // Passing null in day mode clears a filter left on a recycled avatar.
        holder.avatarView.setColorFilter(night ? nightColorFilter : null);
    }

    /**
     * Read from a bool resource; when false, getView hides the divider of the last hot row in
     * DUAL_SECTION mode.
     */
    protected final boolean showLastHotDivider;

    /**
     * Does nothing when profiles are not clickable or the holder has no comment. A positive userId
     * opens the profile screen from settings; otherwise an http or https profile URL opens in
     * BrowserActivity.
     */
    void openUserProfile(CommentHolder holder, boolean isAvatar) {
        if (holder == null || holder.data == null || !settings.isProfileClickable())
            return;

        String label = isAvatar ? "click_avatar" : "click_name";
        EventLogger.onEvent(context, "comment", label);

        Comment comment = holder.data;

        if (comment.userId > 0) {
            int platform = 0;
            Intent intent = settings.getProfileIntent(context, comment.userId,
                    comment.userName, comment.avatarUrl, platform);
            if (intent != null) {
                intent.putExtra("use_anim", animate);
                context.startActivity(intent);
                // Slide transitions need both an Activity context and the animate flag.
                if (context instanceof Activity && animate) {
                    ((Activity) context).overridePendingTransition(
                            R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        } else if (!StringUtils.isEmpty(comment.userProfileUrl)) {
            String url = comment.userProfileUrl;
            // Only the scheme test is case-insensitive; the original URL is the one that is
            // opened.
            String lowerUrl = url.toLowerCase();
            if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
                // Any exception while building or starting the browser intent is caught and
                // ignored, so the current screen stays.
                try {
                    Intent intent = new Intent(context,
                            BrowserActivity.class);
                    intent.putExtra("use_anim", animate);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    if (context instanceof Activity && animate) {
                        ((Activity) context).overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Empty hook called at the end of every comment bind, with the row and its holder.
     */
    protected void onCommentBound(View view, CommentHolder holder) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Bounds are settled first because the type checks below read them.
        computeSectionPositions();

        if (mode == CommentListMode.TRIPLE_SECTION) {
            int viewType = getItemViewType(position);
            if (viewType == 1)
                return getTripleSectionView(position, convertView, parent);
            else if (viewType == 2)
                return getSectionFooter(position, convertView, parent);

        } else if (mode == CommentListMode.DUAL_SECTION) {
            int viewType = getItemViewType(position);
            if (viewType == 1)
                return getSectionView(position, convertView, parent);
        }

        CommentHolder holder = null;
        if (convertView != null) {
            // A recycled view here is taken to be a comment row; separate view types keep headers
            // and footers in other recycling pools.
            holder = (CommentHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(getCommentLayoutId(), parent, false);
            holder = new CommentHolder(this);
            holder.rowView = convertView;
            holder.dividerView = convertView.findViewById(R.id.divider);
            holder.itemBackgroundView = convertView.findViewById(R.id.comment_item_bg);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ss_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.ss_user);
            holder.verifiedMark = convertView.findViewById(R.id.mark_v);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);

            holder.userContainer = convertView.findViewById(R.id.user_container);
            holder.diggContainer = convertView.findViewById(R.id.digg_layout);

            holder.diggCountView = (TextView) convertView.findViewById(R.id.digg_count);

            holder.contentView = (TextView) convertView
                    .findViewById(R.id.ss_content);
            holder.animView = (ActionAnimView) convertView
                    .findViewById(R.id.digg_anim);
            holder.popIcon = (ImageView) convertView.findViewById(R.id.popicon);

            // Listeners come from the holder and are attached once, at inflate time, not on each
            // bind.
            if (holder.diggContainer != null)
                holder.diggContainer.setOnClickListener(holder.diggButtonListener);
            if (holder.popIcon != null) {
                holder.popIcon.setOnClickListener(holder.itemActionClickListener);
            }

            holder.avatarView.setOnClickListener(holder.avatarClickListener);
            holder.userContainer.setOnClickListener(holder.nameClickListener);

            // Content taps reach the item action listener only when this bool resource is true.
            if (context.getResources().getBoolean(R.bool.comment_adapter2_register_content_click_event)) {
                holder.contentView.setOnClickListener(holder.itemActionClickListener);
            }
            
            convertView.setTag(holder);
        }

        Comment data = getComment(position);
        // Stored on each bind so that handleDigg and openUserProfile see the comment currently
        // shown.
        holder.data = data;
        holder.position = position;

        if (data == null) {
            Logger.d("CommentAdapter", "exception item is null");
        }

        holder.nameView.setText(data.userName);

   	    if (data.verified) holder.verifiedMark.setVisibility(View.VISIBLE);
    	else holder.verifiedMark.setVisibility(View.INVISIBLE);

        // createTime is scaled to milliseconds, for example 90 becomes 90,000; the long literal
        // keeps the product in long arithmetic.
        String time = timeFormatter.formatTime(data.createTime * 1000L);
        holder.timeView.setText(time);

        holder.diggCountView.setText(String.format(diggFormat, data.diggCount));
        if (this.settings.isDiggIconLeft()) {
            holder.diggCountView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ss_comment_digg, 0, 0, 0);
        } else {
            holder.diggCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ss_comment_digg, 0);
        }
        // Rows the user has already dug are disabled so the digg tap cannot repeat.
        if (holder.diggContainer != null)
            holder.diggContainer.setEnabled(!data.userDigg);
        holder.diggCountView.setEnabled(!data.userDigg);
        holder.contentView.setText(data.text);

        // The theme is applied only when the app supports night mode and the holder's last state
        // differs.
        if (this.settings.supportsNightMode()) {
            boolean night = this.settings.isNightMode();
            if (holder.selected != night) {
                holder.selected = night;
                applyCommentTheme(holder);
            }
        }

        // DUAL_SECTION rows get the bottom background on the last list row and the middle one
        // elsewhere. Example: 2 hot and 4 recent give split 3 and total 8. Position 7 is the last
        // row and hides its divider, and position 2, the last hot row, also hides it unless
        // showLastHotDivider is set.
        if (mode == CommentListMode.DUAL_SECTION) {
            int split = hotComments.isEmpty() ? 0 : hotComments.size() + 1;
            int total = getCount();
            boolean night = holder.selected;
            boolean isFooterDivider = ((position + 1) == total);
            boolean hideLastHotDivider = ((position + 1) == split && !showLastHotDivider);
            boolean showDivider = !(isFooterDivider || hideLastHotDivider);
            int resId;
            if (isFooterDivider) {
                resId = night ? R.drawable.down_commentlistbg_comment_night
                        : R.drawable.down_commentlistbg_comment;
            } else {
                resId = night ? R.drawable.middle_commentlistbg_comment_night
                        : R.drawable.middle_commentlistbg_comment;
            }
            DensityUtils.setBackground(holder.rowView, resId);
            if (holder.dividerView != null) {
                holder.dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            }
        }

        String url = data.avatarUrl;
        // The avatar is loaded through the owned or shared loader chosen in the constructor.
        this.avatarLoader.loadAvatar(holder.avatarView, url);

        onCommentBound(convertView, holder);
        return convertView;
    }


}
