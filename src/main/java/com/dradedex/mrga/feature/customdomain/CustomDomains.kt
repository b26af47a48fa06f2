/*
 * Shows a settings entry that lists domain names as inflated rows inside a container, each row
 * with a delete icon wired to a DomainClickListener. Binding reads the persisted string set,
 * falling back to the keys of SettingsFragment.domainNames, and rebuilds the rows through
 * populateDomains. customDomainEnabled decides whether the entry looks active and which view gets
 * a click listener, while refreshPending forces a rebuild on the next bind.
 */
package com.dradedex.mrga.feature.customdomain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.dradedex.plenary.R
import app.domains.DomainClickListener
import app.settings.SettingsFragment

class CustomDomains @JvmOverloads constructor(context : Context, attrs : AttributeSet, defStyle : Int = 0)
    : Preference(context, attrs, defStyle) {
    /**
     * Read only while rows are rebuilt in onBindViewHolder, so changing it shows no effect until
     * the next rebuild.
     */
    var customDomainEnabled = false
    /**
     * Set to true to make the next bind rebuild the rows even when the container already has
     * children; that bind resets it to false.
     */
    var refreshPending = false
    fun populateDomains(domains : Set<String>, holder : PreferenceViewHolder) {
        // Clearing first keeps rows from piling up when the same holder is rebuilt.
        holder.itemView.findViewById<LinearLayout>(R.id.llDomainsContainer).removeAllViews()
        for (domain in domains) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_custom_domain, null)
            view.findViewById<TextView>(R.id.tv_domain).text = domain
            // The row and its delete icon both carry the domain string as their tag.
            view.findViewById<AppCompatImageView>(R.id.ivDeleteDomain).tag = domain
            view.tag = domain
            holder.itemView.findViewById<LinearLayout>(R.id.llDomainsContainer).addView(view)
            view.findViewById<AppCompatImageView>(R.id.ivDeleteDomain)
                .setOnClickListener(DomainClickListener(holder, this))
        }
    }

    /** Stores the domains the user has added (the list shown is [populateDomains]'s). */
    fun saveDomains(domains: Set<String>) {
        persistStringSet(domains)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super<Preference>.onBindViewHolder(holder)
        // Rows are rebuilt only when the container is empty or refreshPending is set, so other
        // binds keep the existing rows and listeners.
        if (holder.itemView.findViewById<LinearLayout>(R.id.llDomainsContainer).childCount == 0
                || refreshPending) {
            // Falls back to the known domain names when nothing has been persisted yet
            val currentDomains: Set<String> =
                    getPersistedStringSet(SettingsFragment.domainNames.keys.toSet())
            populateDomains(currentDomains, holder)
            // When enabled, the item is fully opaque and only the enter-new-domain text gets a
            // listener (mode 0); otherwise the item is drawn at half alpha and the whole item gets
            // a listener with mode 1.
            if (customDomainEnabled) {
                holder.itemView.alpha = 1f
                holder.itemView.findViewById<TextView>(R.id.tvCustomDomainLabel).text =
                        context.getString(R.string.custom_domain_label)
                holder.itemView.findViewById<TextView>(R.id.tvEnterNewDomain).setOnClickListener(
                        DomainClickListener(this, holder, 0))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvCustomDomainLabel).text =
                        context.getString(R.string.custom_domain_label_locked)
                holder.itemView.alpha = 0.5f
                holder.itemView.setOnClickListener(DomainClickListener(this, holder, 1))
            }
            refreshPending = false
        }
    }
}
