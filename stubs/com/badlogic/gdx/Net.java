// Stand-in for libGDX's Net: HTTP requests answered through a listener (HttpResponse.a() = getResultAsString,
// HttpResponseListener.a(response) = handleHttpResponse, a() = failed, its Throwable lost in the game).
package com.badlogic.gdx;

import java.util.LinkedHashMap;
import java.util.Map;

public interface Net {
    void sendHttpRequest(HttpRequest request, HttpResponseListener listener);

    interface HttpResponse {
        String a();
    }

    /**
     * Unlike libGDX's listener, there is no cancelled() callback here.
     */
    interface HttpResponseListener {
        void a(HttpResponse response);

        void a();
    }

    class HttpRequest {
        private final String method;
        private String url;
        private String content;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public HttpRequest(String method) {
            this.method = method;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeader(String name, String value) {
            headers.put(name, value);
        }

        public String getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }
}
