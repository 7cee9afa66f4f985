package app.dispatch

import app.chat.preview.ClockProvider
import app.time.Clock

class TimeSourceWrapper {
  // 0 when built from a ClockProvider, 1 when built from a Clock.
  val kind: Int
  /**
   * A ClockProvider, possibly null, when kind is 0, else a Clock; check kind before casting.
   */
  val source: Any?

  constructor(source: ClockProvider?) {
    kind = 0
    this.source = source
  }

  constructor(clock: Clock) {
    kind = 1
    this.source = clock
  }
}
