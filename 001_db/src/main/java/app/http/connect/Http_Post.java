package app.http.connect;

import java.util.HashMap;

// the form POST of com.peasx.desktop.db2.http.Http_Post, under this name; getJSON() is the reply's text
public class Http_Post extends com.peasx.desktop.db2.http.Http_Post {

    @Override
    public Http_Post setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    @Override
    public Http_Post setData(HashMap<String, String> data) {
        super.setData(data);
        return this;
    }

    public String getJSON() {
        return getResponse();
    }
}
