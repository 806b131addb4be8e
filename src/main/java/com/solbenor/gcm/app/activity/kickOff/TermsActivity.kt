/*
 * Shows the terms screen with three tab labels. Either the intent extra or a tap picks a tab
 * index, and select marks that one tab and copies its label into the title.
 */
package com.solbenor.gcm.app.activity.kickOff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.solbenor.gcm.R

/**
 * The terms: one tab each for the terms of use, the privacy policy and the location terms; the
 * "tab_num" extra (a String, "0" to "2") picks the tab that opens.
 */
class TermsActivity : AppCompatActivity() {
    /**
     * This is a getter, so each use looks the three views up again. The list order (terms,
     * privacy, location) gives the meaning of the index in "tab_num" and in select. The !! throws
     * if the layout lacks any of these ids.
     */
    private val tabs get() = listOf(R.id.tabTerms, R.id.tabPrivacy, R.id.tabLocation).map { findViewById<TextView>(it)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { select(index) } }
        // A missing or non-numeric extra falls back to 0, and any number is clamped to 0..2. For
        // example, "5" opens the location tab and "-1" opens the terms tab.
        select(intent.getStringExtra(EXTRA_TAB_NUM)?.toIntOrNull()?.coerceIn(0, tabs.size - 1) ?: 0)
    }

    private fun select(index: Int) {
        // Each call leaves exactly one tab selected and clears the others.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        findViewById<TextView>(R.id.tvTermsTitle).text = tabs[index].text
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_TAB_NUM = "tab_num"

        @JvmStatic
        @JvmOverloads
        fun createInstance(context: Context, tabNum: String = "0") {
            // Starts the screen and returns nothing. From Java, the @JvmOverloads form without
            // tabNum opens the first tab.
            context.startActivity(Intent(context, TermsActivity::class.java).putExtra(EXTRA_TAB_NUM, tabNum))
        }
    }
}
