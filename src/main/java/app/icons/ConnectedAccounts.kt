package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the "Manage connected accounts" button. */
fun connectedAccountsIcon(): ImageVector = Icons.Filled.ManageAccounts
