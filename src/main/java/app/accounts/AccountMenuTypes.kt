package app.accounts

/** A linked account as the account menu's overflow icon reads it (SlotLambda kind 2): its platform's name. */
interface ConnectedAccount {
    val platform: AccountPlatform
}

interface AccountPlatform {
    val displayName: String
}

/** An entry of the account menu (SlotLambda kind 3): the label shown. */
interface AccountOption {
    val label: String
}
