package subscription

/** The Feed tab's name for the "add subscriptions" sheet. */
typealias SubscriptionDialogFragment = bc.SubscriptionDialogFragment
