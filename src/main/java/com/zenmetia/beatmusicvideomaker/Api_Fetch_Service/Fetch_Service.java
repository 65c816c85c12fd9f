/*
 * Starts one GET request per start command to the URL in the fetch_url string and hands the
 * outcome to FetchResponseListener or FetchErrorListener, both of which are given this service.
 * Each start also reopens the "DATA" preferences and resets pendingItems, which, like currentItem
 * and pendingRequest, is public so those listeners can use it. sendFetchedBroadcast builds a
 * "data_fetch_receiver" intent with data_fetched set to false and passes it to l1.a_2.a(this).b.
 */
package com.zenmetia.beatmusicvideomaker.Api_Fetch_Service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import g0.h_2;

import java.util.ArrayList;

import model.DataItem;

public class Fetch_Service extends h_2 {


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void b(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        prefs = getSharedPreferences("DATA", Context.MODE_PRIVATE);



        pendingItems = new ArrayList<DataItem>();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // GET request
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, getString(zenmetia.beatmusicvideomaker.R.string.fetch_url),
                new FetchResponseListener(this),
                new FetchErrorListener(this));
        // Volley multiplies the timeout by 2.0 on each of the 2 retries, so if every attempt times
        // out they take 5000 ms, then 15000 ms, then 45000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2.f));
        requestQueue.add(stringRequest);

        return super.onStartCommand(intent, flags, startId);
    }

    public static final int DEFAULT_FLAGS = 0;


    public DataItem currentItem;
    public DataItem pendingRequest;



    public ArrayList<DataItem> pendingItems;
    public SharedPreferences prefs;

    public final void sendFetchedBroadcast() {
        Intent intent = new Intent("data_fetch_receiver");
        intent.putExtra("data_fetched", false);
        l1.a_2.a(this).b(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }}
