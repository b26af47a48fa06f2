package app.auth

/** Where the create-feed screen registers the credentials a site asks for: the app's [AuthStorage]. */
typealias AuthRegister = AuthStorage
