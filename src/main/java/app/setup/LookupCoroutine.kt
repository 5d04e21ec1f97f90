/*
 * Sends input containing an '@' to membership activation and redeems any other input as a code.
 */
package app.setup

import app.belvito.bridge.AppViewModel

internal class LookupCoroutine(private val viewModel: AppViewModel, private val input: String) {
    public suspend fun run() {
        with(viewModel.membership) {
            if (input.contains('@')) activate(input) else redeemCode(input)
        }
    }
}
