/*
 * Connects the framework's user-plugin hooks to the channel SDK. Each account, role-reporting and
 * lifecycle call is forwarded unchanged to the ProxyPluginSDK singleton, so all state lives there
 * and this class holds none. The hooks with empty bodies do nothing here and reach the singleton
 * by no other path in this class. These are the activity result, onCreate, state save and restore,
 * configuration change, window focus, permission results and the floating window.
 */
package cc.raltato.vivo.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cc.sylerel.framework.plugin.IUserPlugin;
import cc.raltato.vivo.ProxyPluginSDK;

public class ProxyUserPlugin extends IUserPlugin {
    /**
     * The Activity argument is ignored, so both constructors produce the same plugin with no
     * fields.
     */
    public ProxyUserPlugin(Activity activity) {
    }
    public ProxyUserPlugin() {
    }

    @Override
    public void attachBaseContext(Context base) {
        // Application-level hooks take a plain Context rather than an Activity and pass it through
        // untouched.
        ProxyPluginSDK.getInstance().attachBaseContext(base);
    }


    @Override
    public void applicationOnCreate(Context application) {
        ProxyPluginSDK.getInstance().applicationOnCreate(application);
    }

    @Override
    public void initChannelSDK() {
        ProxyPluginSDK.getInstance().initChannelSDK();

    }

    @Override
    public void login() {
        ProxyPluginSDK.getInstance().login();
    }

    @Override
    public void logout() {
        ProxyPluginSDK.getInstance().logout();
    }

    @Override
    public void CheckUpdateStart() {
        // Update-check start and finish, the enter-game button, role creation, entering the game
        // and level-ups are reporting points, each forwarded one-to-one.
        ProxyPluginSDK.getInstance().CheckUpdateStart();
    }

    @Override
    public void CheckUpdateFinish() {
        ProxyPluginSDK.getInstance().CheckUpdateFinish();
    }

    @Override
    public void ClickEnterGameButton() {
        ProxyPluginSDK.getInstance().ClickEnterGameButton();
    }

    @Override
    public void createRole() {
        ProxyPluginSDK.getInstance().createRole();
    }

    @Override
    public void enterGame() {
        ProxyPluginSDK.getInstance().enterGame();
    }

    @Override
    public void roleUpLevel() {
        ProxyPluginSDK.getInstance().roleUpLevel();
    }

    /**
     * Activity results are not passed on, so the singleton never sees them through this plugin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        ProxyPluginSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        ProxyPluginSDK.getInstance().onStart();
    }

    @Override
    public void onPause() {
        ProxyPluginSDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        ProxyPluginSDK.getInstance().onResume();
    }

    @Override
    public void onStop() {
        ProxyPluginSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        ProxyPluginSDK.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        ProxyPluginSDK.getInstance().onRestart();
    }
    @Override
    public boolean onBackPressed() {
        // The back-press result is whatever the singleton returns, so whether the host treats the
        // press as consumed is decided entirely there.
        return ProxyPluginSDK.getInstance().onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    /**
     * The floating window hooks have empty bodies, so showing or closing it through this plugin
     * has no effect.
     */
    @Override
    public void showFloat(){
    }

    @Override
    public void closeFloat(){

    }

    @Override
    public void openCustomerserviceCenter() {
        ProxyPluginSDK.getInstance().openCustomerserviceCenter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }
}
