/*
 * Shows the starting layout and sets its toolbar as the support action bar; it adds no listeners
 * or other behavior.
 */
package com.ixrotra.apps.love.calculator.multi.accurate.free;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class STARTINGACTIVITY extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startingactivity);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
	}
}
