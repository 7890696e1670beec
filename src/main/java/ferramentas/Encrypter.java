package ferramentas;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cifra os textos gravados nos arquivos do programa (registro, configurações e preços da lista de
 * produtos). A saída é Base64: nunca vazia e sem '$' ou quebras de linha, que separam os campos.
 */
public class Encrypter {

	private static final byte[] CHAVE = "ConfiguracaoMax1".getBytes(StandardCharsets.UTF_8);

	public String encriptar(String texto) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CHAVE, "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8)));
	}

	public String decriptar(String texto) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CHAVE, "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(texto)), StandardCharsets.UTF_8);
	}
}
