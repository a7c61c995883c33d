/*
 * URL span that opens only http and https links in BrowserActivity, passing the URL as intent
 * data.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import com.ss.android.common.util.StringUtils;
import com.ss.android.sdk.activity.BrowserActivity;

public class HttpURLSpan extends URLSpan
{
    protected HttpURLSpan()
    {
        super((String) null);
    }

    @Override
    public void onClick(View view)
    {
        String url = getURL();
        // Empty URLs and any other scheme fall through, so the click does nothing.
        if (!StringUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://")))
        {
            Context context = view.getContext();
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }
}
