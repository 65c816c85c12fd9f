/*
 * Lists one category's themes in a single vertical column. The title and count come from the
 * launching intent, and the items come from the static themes field, which must be filled before
 * this activity is created.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.ThemeAdapter;
import model.ThemeItem;

import zenmetia.beatmusicvideomaker.R;

/**
 * All themes of one category. CategoryClickListener puts the themes in the static field and the
 * category's name and theme count in the extras "catName" and "size".
 */
public class SeeAllActivity extends j.h_2 {

    public static ArrayList<ThemeItem> themes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        TextView title = findViewById(R.id.catTitle);
        title.setText(getIntent().getStringExtra("catName"));
        TextView count = findViewById(R.id.catCount);
        // A missing "size" extra is formatted as a count of 0.
        count.setText(getString(R.string.theme_count, getIntent().getIntExtra("size", 0)));
        RecyclerView themeList = findViewById(R.id.themeGrid);
        // One item per row and not reversed, even though the view id says grid.
        themeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        themeList.setAdapter(new ThemeAdapter(this, themes));
    }
}
