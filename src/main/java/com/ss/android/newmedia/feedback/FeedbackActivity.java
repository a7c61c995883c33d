/*
 * Runs the feedback screen: onCreate inflates both tab views into one container, and showTab
 * toggles which one is visible. Each network call runs on a new FeedbackThread, which posts
 * exactly one message to a main-looper handler. handleMessage then updates the shared items list
 * behind FeedbackAdapter or shows a toast. The sending flag is set by submit and cleared only by a
 * post result or an error, so at most one post from this screen is in flight. checkNewFeedback
 * uses the same thread to fetch and post to a caller's handler.
 */
package com.ss.android.newmedia.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.android.common.ApiThread;
import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.AppContext;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback screen: one tab lists the user's messages with the team's replies, the other
 * sends a new message (with an optional contact). Extras: "key_appkey" (the app key the server
 * files feedback under) and "tab_name" (TAB_MY or TAB_SUBMIT).
 */
public class FeedbackActivity extends BaseActivity implements MessageCallback {
    /**
     * Tab values start at 1; showTab treats any value other than TAB_SUBMIT as TAB_MY.
     */
    public static final int TAB_MY = 1;
    public static final int TAB_SUBMIT = 2;

    static final String POST_URL = "http://isub.service.example/2/feedback/post_message/";
    static final String LIST_URL = "http://isub.service.example/2/feedback/list/";
    /**
     * These are the message codes FeedbackThread posts; handleMessage dispatches on them.
     */
    static final int MSG_LIST = 10;
    static final int MSG_POST_OK = 11;
    static final int MSG_ERROR = 12;

    /**
     * Bound to the main looper with this activity as callback, so results posted from
     * FeedbackThread reach handleMessage on the UI thread.
     */
    final DownloadHandler handler = new DownloadHandler(Looper.getMainLooper(), this);
    final List<FeedbackItem> items = new ArrayList<FeedbackItem>();
    String appKey;
    View myView;
    View submitView;
    View[] tabs;
    ListView listView;
    View emptyView;
    EditText inputView;
    EditText contactView;
    FeedbackAdapter adapter;
    /**
     * True from a submit until its result or an error arrives; it blocks a second send in the
     * meantime.
     */
    boolean sending;

    /**
     * Asks the server for the conversation in the background and posts what 10 with the
     * FeedbackMessage to handler, or 12 when that fails.
     */
    public static void checkNewFeedback(Context context, String appKey, Handler handler) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Null content puts the thread in fetch mode; with no network nothing is posted to
            // handler.
            new FeedbackThread(appKey, null, null, handler).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        Intent intent = getIntent();
        appKey = intent.getStringExtra("key_appkey");
        // An absent or empty extra falls back to the app's own key.
        if (StringUtils.isEmpty(appKey) && AppContext.getInstance() != null) {
            appKey = AppContext.getInstance().getAppInfo().getAppKey();
        }
        ((TextView) findViewById(R.id.title)).setText(R.string.label_feedback);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LayoutInflater inflater = getLayoutInflater();
        ViewGroup container = (ViewGroup) findViewById(R.id.fragment_container);
        myView = inflater.inflate(R.layout.my_feedback_fragment, container, false);
        submitView = inflater.inflate(R.layout.submit_feedback_activity, container, false);
        // Both views are added; showTab hides one of them.
        container.addView(myView);
        container.addView(submitView);
        listView = (ListView) myView.findViewById(R.id.list);
        emptyView = myView.findViewById(R.id.empty_view);
        adapter = new FeedbackAdapter();
        listView.setAdapter(adapter);
        inputView = (EditText) submitView.findViewById(R.id.input);
        contactView = (EditText) submitView.findViewById(R.id.contact);
        submitView.findViewById(R.id.submit_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        ViewGroup tabLayout = (ViewGroup) findViewById(R.id.feedback_tab_layout);
        int[] labels = {R.string.feedback_tab_my, R.string.label_feedback};
        tabs = new View[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Index 0 maps to TAB_MY (1) and index 1 to TAB_SUBMIT (2), so labels must stay in
            // that order.
            final int tab = i + 1;
            tabs[i] = inflater.inflate(R.layout.feedback_tab_indicator, tabLayout, false);
            ((TextView) tabs[i].findViewById(R.id.indicator_title)).setText(labels[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
            tabLayout.addView(tabs[i]);
        }
        // Opens the list tab when the extra is missing.
        showTab(intent.getIntExtra("tab_name", TAB_MY));
        // Fetches the list whichever tab opens, with no network check; a failure shows the network
        // error toast.
        refresh();
    }

    void showTab(int tab) {
        // E.g. 2 shows the form, while 1, 0 or any other value shows the list.
        boolean submit = tab == TAB_SUBMIT;
        myView.setVisibility(submit ? View.GONE : View.VISIBLE);
        submitView.setVisibility(submit ? View.VISIBLE : View.GONE);
        tabs[0].setSelected(!submit);
        tabs[1].setSelected(submit);
    }

    void refresh() {
        new FeedbackThread(appKey, null, null, handler).start();
    }

    void submit() {
        // Trimmed, so a whitespace-only message is ignored like an empty one.
        String content = inputView.getText().toString().trim();
        if (sending || StringUtils.isEmpty(content)) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the thread starts, so a quick second tap is refused.
        sending = true;
        // Non-null content puts the thread in post mode; the contact may be an empty string.
        new FeedbackThread(appKey, content, contactView.getText().toString().trim(), handler).start();
    }

    @Override
    public void handleMessage(Message msg) {
        // Results that arrive after finish are dropped.
        if (isFinishing()) {
            return;
        }
        if (msg.what == MSG_LIST) {
            // The whole conversation replaces what was shown.
            items.clear();
            items.addAll(((FeedbackMessage) msg.obj).items);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            if (AppContext.getInstance() != null) {
                // Seeing the list clears the app-wide new-feedback flag.
                AppContext.getInstance().setHasNewFeedback(false);
            }
        } else if (msg.what == MSG_POST_OK) {
            sending = false;
            inputView.setText("");
            Toast.makeText(this, R.string.send_success, Toast.LENGTH_SHORT).show();
            // After a successful send the list tab opens and is fetched again, so the new message
            // shows.
            showTab(TAB_MY);
            refresh();
        } else if (msg.what == MSG_ERROR) {
            // Also reached when a list fetch fails; clearing sending does no harm then.
            sending = false;
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

    class FeedbackAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled rows are reused; every field is set below, so no stale content remains.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.feedback_item, parent, false);
            }
            FeedbackItem item = items.get(position);
            ((TextView) view.findViewById(R.id.feedback_item_text)).setText(item.content);
            ((TextView) view.findViewById(R.id.feedback_item_time)).setText(
                    DateFormat.format("yyyy-MM-dd kk:mm", item.timestamp * 1000L));
            // Only replies get the image and the selected background.
            view.findViewById(R.id.feedback_image).setVisibility(item.isReply ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.feedback_item_area).setSelected(item.isReply);
            return view;
        }
    }

    /**
     * Sends a message when content is given, else fetches the conversation.
     */
    static class FeedbackThread extends Thread {
        final String appKey;
        final String content;
        final String contact;
        final Handler handler;

        FeedbackThread(String appKey, String content, String contact, Handler handler) {
            super("FeedbackThread");
            // A null key becomes an empty string for the form field and the query.
            this.appKey = appKey != null ? appKey : "";
            this.content = content;
            this.contact = contact;
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                if (content != null) {
                    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                    params.add(new BasicNameValuePair("appkey", appKey));
                    params.add(new BasicNameValuePair("content", content));
                    params.add(new BasicNameValuePair("contact", contact));
                    String response = NetworkUtils.executePost(4096, POST_URL, params);
                    // A reply whose status is not success falls through to MSG_ERROR.
                    if (ApiThread.isSuccess(new JSONObject(response))) {
                        handler.sendEmptyMessage(MSG_POST_OK);
                        return;
                    }
                } else {
                    // The key is URL-encoded into the query string.
                    String response = NetworkUtils.executeGet(100 * 1024, LIST_URL + "?appkey=" + Uri.encode(appKey));
                    JSONObject json = new JSONObject(response);
                    if (ApiThread.isSuccess(json)) {
                        // The reply is parsed here on the worker thread; the main thread only
                        // copies its items.
                        handler.sendMessage(handler.obtainMessage(MSG_LIST, FeedbackMessage.fromJson(json)));
                        return;
                    }
                }
            } catch (Throwable t) {
                // reported below
            }
            // Reached after any exception or unsuccessful reply, so each run posts exactly one
            // message.
            handler.sendEmptyMessage(MSG_ERROR);
        }
    }
}
