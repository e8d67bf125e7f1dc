/*
 * Builds an HTML answer from FAQ search results and passes it to handleRobotAnswer. On failure or
 * an empty result list, the content given at construction is shown instead. Otherwise the text is
 * the FAQ prompt followed by one link per type "3" result, or one link per extras entry for other
 * results.
 */
package com.torvero.android.yst.ui.chat;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.chat.SearchRequest;

import java.net.URLEncoder;
import java.util.Map;

class HistoryRenderCallback implements BaseRemoteModel.ResultCallback {
    final RobotAskCallback parent;
    private final String content;
    private final SearchRequest request;

    HistoryRenderCallback(RobotAskCallback parent, SearchRequest request, String content) {
        this.parent = parent;
        this.request = request;
        this.content = content;
    }

    @Override
    public void onResult(boolean success, Object data) {
        // A null list counts as no results, just like an empty one, so either case shows the
        // fallback content.
        if (!success || this.request.results == null
                || this.request.results.size() <= 0) {
            this.parent.activity.handleRobotAnswer(this.content, true);
            return;
        }
        // The builder starts with the prompt and a line break, and each appended link adds its own
        // trailing break.
        StringBuilder str = new StringBuilder(this.parent.activity.faqPrompt + "<br/> ");
        for (SearchRequest.SearchResult r : this.request.results) {
            // Type "3" links the answer with the question as the label. Other types link each
            // extras value under its key, skipping null keys.
            if ("3".equals(r.getType())) {
                String link = r.getAnswer();
                try {
                    // URL encoding turns "a b/c" into "a+b%2Fc". If encoding throws, the unencoded
                    // text is kept.
                    link = URLEncoder.encode(link, "UTF-8");
                } catch (Exception e) {
                }
                str.append("<a href=\"" + link + "\">" + r.getQuestion() + "</><br/> ");
            } else {
                for (Map.Entry<String, String> e2 : r.getExtras().entrySet()) {
                    if (e2.getKey() != null) {
                        String title = e2.getKey().toString();
                        String link2 = e2.getValue();
                        try {
                            link2 = URLEncoder.encode(link2, "UTF-8");
                        } catch (Exception e3) {
                        }
                        str.append("<a href=\"" + link2 + "\">" + title + "</a><br/> ");
                    }
                }
            }
        }
        this.parent.activity.handleRobotAnswer(str.toString(), true);
    }
}
