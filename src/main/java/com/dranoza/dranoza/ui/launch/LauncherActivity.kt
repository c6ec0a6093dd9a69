/*
 * Hosts the login flow in one fragment container and reports new intents to Localytics. The
 * fragment is added only on the first creation and is later found again by its tag. A "try again"
 * click from the no-internet dialog reaches it through that tag lookup.
 */
package com.dranoza.dranoza.ui.launch

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.localytics.androidx.Localytics
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityLauncherBinding
import com.dranoza.dranoza.ui.account.BaseLoginActivity
import com.dranoza.dranoza.ui.account.LoginFlowFragment
import com.dranoza.dranoza.ui.account.NoInternetDialogHost

class LauncherActivity : BaseLoginActivity(), NoInternetDialogHost {

    private lateinit var binding: ActivityLauncherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The tag must match the lookup in onTryAgainClicked, or that lookup returns null.
                add(R.id.fragment_holder, LoginFlowFragment(), "LOGIN_FLOW_FRAGMENT")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the already-running activity reach Localytics here, in addition to
        // the base handling.
        Localytics.onNewIntent(this, intent)
    }

    override fun onTryAgainClicked() {
        val loginFlowFragment =
            supportFragmentManager.findFragmentByTag("LOGIN_FLOW_FRAGMENT")
        // Calls the fragment's onResume directly to rerun its resume logic. If no fragment has
        // that tag, the safe call makes this a no-op.
        loginFlowFragment?.onResume()
    }
}
