/*
 * Shared base for activities, adding nothing to AppCompatActivity.
 */
package com.quamelio.projectr.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
