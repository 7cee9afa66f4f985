/*
 * Checks how ReadResultMapper turns a read outcome into a GattResult. A CharacteristicRead for the
 * UUID the mapper was built with succeeds and carries the read bytes. A read for any other UUID
 * fails with EmptyValue, and a Disconnected event fails with NullResult. Each failure value is
 * taken out of getResult() with fold and compared by identity with the singleton.
 */
package ble.gatt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import result.GattResult;

/** How a characteristic read's answer becomes a result. */
@RunWith(RobolectricTestRunner.class)
public class ReadResultMapperTest {
  private static final UUID WANTED = UUID.fromString("0000fd5f-0000-1000-8000-00805f9b34fb");

  @Test
  public void theWantedCharacteristicGivesItsBytes() {
    byte[] bytes = {1, 2};
    GattResult result = new ReadResultMapper(WANTED, 0).invoke(new CharacteristicRead(WANTED, bytes));
    assertTrue(result.isSuccess());
    assertArrayEquals(bytes, (byte[]) result.getOrNull());
  }

  @Test
  public void anotherCharacteristicOrADisconnectFails() {
    GattResult other = new ReadResultMapper(WANTED, 0).invoke(new CharacteristicRead(UUID.randomUUID(), new byte[] {1}));
    assertFalse(other.isSuccess());
    assertSame(EmptyValue.INSTANCE, other.getResult().fold(x -> null, x -> x));
    GattResult gone = new ReadResultMapper(WANTED, 0).invoke(new Disconnected(0));
    assertSame(NullResult.INSTANCE, gone.getResult().fold(x -> null, x -> x));
  }
}
