package subscriptions

/** The feed list's name for the "add subscriptions" sheet. */
typealias SubscriptionDialogFragment = bc.SubscriptionDialogFragment
