package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the activity base of QMUI's arch module, which no registry here serves: a plain
 * AppCompatActivity, under the name the app's BaseActivity extends.
 */
public class QMUIActivity extends AppCompatActivity {
}
