package app.compose.util

import android.util.Base64
import api.VehicleDataApi
import app.bt.TunnelService
import app.bt.getVemApi
import com.github.braravex.aaproxycompanion.service.apis.models.CP
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SignedRequestJob() {

    suspend fun run(): Any? {
        val playerName: String = System.currentTimeMillis().toString()
        val ip: String = UUID.randomUUID().toString()
        val esn: Long = System.currentTimeMillis()
        val vemApi: VehicleDataApi = TunnelService.instance.getVemApi()
        val esnStr = esn.toString()
        val fullPayload = decodeString(uuidPrefix) + ip + decodeString(valuePrefix) + esnStr + decodeString(timePrefix) + playerName

        var data = fullPayload.toByteArray(Charsets.UTF_8)
        // Zero padding; an aligned payload still gets a full extra block
        val padLength = 16 - data.size % 16
        if (padLength != 0) {
            val padding = ByteArray(padLength)
            data = data + padding
        }

        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        val payload = keyPart1 + keyPart2 + keyPart3 + keyPart4
        val key = SecretKeySpec(payload, "AES")
        val iv = ivPart1 + ivPart2 + ivPart3 + ivPart4
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

        val encryptedData: ByteArray = cipher.doFinal(data)
        val base64EncodedEncryptedData = Base64.encodeToString(encryptedData, Base64.NO_WRAP)
        val esnStri = esn.toString()
        val connectionProfile: CP = CP(base64EncodedEncryptedData, ip, esnStri)

        return vemApi.submitCp(playerName, connectionProfile)
    }
}
