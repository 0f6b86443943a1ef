package app.http.connect;

// the form POST of Http_Post; getResponse() is the reply's text
public class HttpPost extends Http_Post {
}
