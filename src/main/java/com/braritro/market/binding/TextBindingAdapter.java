package com.braritro.market.binding;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.util.DateFormatter;
import com.braritro.market.widget.CoolMarketURLSpan;

import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Texts of feeds and replies: HTML messages whose links open through the app, times, and the
 * names and lines built from a feed or a reply.
 */
public class TextBindingAdapter {

    /**
     * Shows HTML. Its links become CoolMarketURLSpans (opened through ActionManager) in the
     * colour linkColor names, the accent by default.
     *
     * @param maxLines  the most lines shown, ending in an ellipsis; 0 for no limit, null to keep
     *                  the view's own
     * @param clickable false leaves taps on the text to the row around it; links open on tap
     *                  otherwise
     */
    public static void setHtmlText(TextView view, String html, Integer maxLines, String linkColor,
                                   Boolean clickable, Html.ImageGetter imageGetter) {
        if (maxLines != null) {
            view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
            view.setEllipsize(maxLines > 0 ? TextUtils.TruncateAt.END : null);
        }
        Integer color = ColorBindingAdapter.getColor(linkColor);
        show(view, render(html, imageGetter, color != null ? color : accent(), false), clickable);
    }

    public static void setHtmlText(TextView view, String html) {
        setHtmlText(view, html, null, null, null, null);
    }

    /**
     * Shows HTML as setHtmlText does, and also makes the bare web addresses in it links.
     *
     * @param linkColor     the links' colour, before the one linkColorName names
     */
    public static void setRichText(TextView view, String html, Integer linkColor, String linkColorName,
                                   Boolean clickable, Html.ImageGetter imageGetter) {
        Integer color = linkColor != null ? linkColor : ColorBindingAdapter.getColor(linkColorName);
        show(view, render(html, imageGetter, color != null ? color : accent(), true), clickable);
    }

    /**
     * Plain text; the view hides while there is none.
     */
    public static void bindText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The time of dateLine (seconds since the epoch, as the server sends it) as a list shows
     * it: "刚刚", minutes or hours ago within a day, then the day; nothing for 0.
     */
    public static void setTime(TextView view, long dateLine) {
        view.setText(dateLine > 0 ? formatTime(view.getContext(), dateLine) : null);
    }

    /**
     * The device a feed was posted from, as "来自 device".
     */
    public static void setDeviceTitle(TextView view, String deviceTitle) {
        view.setText(TextUtils.isEmpty(deviceTitle) ? null
                : view.getContext().getString(R.string.str_feed_device_title, deviceTitle));
    }

    /**
     * Where a feed came from, as the server names it.
     */
    public static void setFromType(TextView view, String feedFromType) {
        view.setText(feedFromType);
    }

    /**
     * The author of a feed, then what kind of feed it is.
     */
    public static void bindFeedTitle(TextView view, Feed feed) {
        if (feed == null) {
            view.setText(null);
        } else if (TextUtils.isEmpty(feed.getFeedTypeName())) {
            view.setText(feed.getUserName());
        } else {
            view.setText(feed.getUserName() + " · " + feed.getFeedTypeName());
        }
    }

    /**
     * The feed a forward passes on, as "@author: message"; a forward whose feed is gone says so.
     */
    public static void setFeedSourceText(TextView view, Feed sourceFeed) {
        if (sourceFeed == null) {
            view.setText(R.string.str_feed_source_deleted);
        } else {
            show(view, render("@" + TextUtils.htmlEncode(String.valueOf(sourceFeed.getUserName())) + ": "
                    + (sourceFeed.getMessage() == null ? "" : sourceFeed.getMessage()), null, accent(), false), true);
        }
    }

    /**
     * A label over a picture: "GIF" for an animated one; the label hides otherwise.
     */
    public static void setImageLabel(TextView view, String url) {
        boolean gif = url != null && url.toLowerCase(Locale.US).split("[?#]")[0].endsWith(".gif");
        view.setText(gif ? view.getContext().getString(R.string.str_image_label_gif) : null);
        view.setVisibility(gif ? View.VISIBLE : View.GONE);
    }

    /**
     * The name of a reply's author.
     *
     * @param link false shows the name only; otherwise a tap opens the author's space
     */
    public static void setUser(TextView view, final FeedReply reply, Boolean link) {
        view.setText(reply == null ? null : reply.getUserName());
        if (Boolean.FALSE.equals(link)) {
            return;
        }
        view.setOnClickListener(reply == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionManager.startUserSpaceActivity(v, reply.getUid(), reply.getUserAvatar());
            }
        });
    }

    /**
     * A reply's message, as HTML.
     */
    public static void setReplyText(TextView view, FeedReply reply) {
        setHtmlText(view, reply == null ? null : reply.getMessage());
    }

    /**
     * A reply's likes and replies, as "3赞 · 1回复".
     */
    public static void setReplyInfo(TextView view, FeedReply reply) {
        view.setText(reply == null ? null
                : view.getContext().getString(R.string.str_reply_info, reply.getLikeNum(), reply.getReplyNum()));
    }

    private static void show(TextView view, CharSequence text, Boolean clickable) {
        // Set first, so the view keeps the text spannable and its links work.
        if (!Boolean.FALSE.equals(clickable)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (view.getMovementMethod() instanceof LinkMovementMethod) {
            view.setMovementMethod(null);
        }
        view.setText(text);
    }

    @SuppressWarnings("deprecation")
    private static CharSequence render(String html, Html.ImageGetter imageGetter, int linkColor, boolean linkBareUrls) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, imageGetter, null));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new CoolMarketURLSpan(span.getURL(), linkColor, false), start, end, flags);
        }
        if (linkBareUrls) {
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                if (text.getSpans(matcher.start(), matcher.end(), URLSpan.class).length == 0) {
                    text.setSpan(new CoolMarketURLSpan(matcher.group(), linkColor, false),
                            matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Paragraphs end in line breaks that would show as empty lines.
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.delete(end, text.length());
    }

    private static String formatTime(Context context, long dateLine) {
        long seconds = System.currentTimeMillis() / 1000L - dateLine;
        if (seconds < 60) {
            return context.getString(R.string.str_time_just_now);
        } else if (seconds < 3600) {
            return context.getString(R.string.str_time_minutes_ago, (int) (seconds / 60));
        } else if (seconds < 86400) {
            return context.getString(R.string.str_time_hours_ago, (int) (seconds / 3600));
        }
        return DateFormatter.formatDate(context, dateLine);
    }

    private static int accent() {
        return AppContext.getAppTheme().getColorAccent();
    }
}
