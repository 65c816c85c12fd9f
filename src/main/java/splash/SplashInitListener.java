/*
 * Listens for h3 client results: only when the result's a field is zero does it call a("subs",
 * ...) on the stored client with a t_2 built from this listener; b() and nonzero results do
 * nothing.
 */
package splash;

import com.zenmetia.beatmusicvideomaker.Splash;

import h3.c_2;

import h3.e_2;

import h3.g_2;

import r4.t_2;

public class SplashInitListener implements e_2 {

    public final c_2 holder;

    public final Splash splash;

    @Override // h3.e_2
    public void b() {
    }

    @Override // h3.e_2
    public void a(g_2 result) {
        if (result.a == 0) {
            this.holder.a("subs", new t_2(this));
        }
    }

    public SplashInitListener(Splash splash, c_2 client) {
        this.splash = splash;
        this.holder = client;
    }

}
