package app.live

/**
 * An error answer of a provider or relay request, under the name the view model's request code
 * uses: the same thing as [ProviderApiException] (its HTTP status and the message to show), which
 * the sign-in, disconnect and restore flows catch by status.
 */
typealias HttpStatusException = ProviderApiException
