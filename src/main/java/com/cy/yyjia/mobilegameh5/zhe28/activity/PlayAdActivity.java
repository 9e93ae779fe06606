package com.cy.yyjia.mobilegameh5.zhe28.activity;

/**
 * Plays the H5 games that are not "gameweb" pages, the same way as PlayActivity: their page with
 * the SdkJs bridge and the login's cookies.
 */
public class PlayAdActivity extends PlayActivity {
}
