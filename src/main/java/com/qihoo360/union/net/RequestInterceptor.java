/*
 * HttpClient request interceptor that logs a description of each outgoing URI request through the
 * owning NetworkClient's logger.
 */
package com.qihoo360.union.net;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

class RequestInterceptor implements HttpRequestInterceptor{
	RequestInterceptor(NetworkClient client){
		this.client = client;
	}

	public void process(HttpRequest httprequest, HttpContext httpcontext){
		TaggedLogger taggedlogger = client.logger;
		// Logging happens only when a logger exists and is loggable for its tag and level;
		// requests that are not HttpUriRequest are skipped, since describeRequest takes that type.
		if(taggedlogger != null && taggedlogger.isEnabled() && httprequest instanceof HttpUriRequest){
			taggedlogger.log(NetworkClient.describeRequest((HttpUriRequest)httprequest, false));
		}
	}
	
	final NetworkClient client;
}
