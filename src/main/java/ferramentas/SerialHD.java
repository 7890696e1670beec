package ferramentas;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Lê o número de série do volume de uma unidade (comando "vol" do Windows) e o devolve em
 * decimal, como inteiro com sinal.
 */
public class SerialHD {

	public static String getHDSerial(String drive) {
		try {
			Process processo = new ProcessBuilder("cmd", "/c", "vol", drive + ":").redirectErrorStream(true).start();
			BufferedReader in = new BufferedReader(new InputStreamReader(processo.getInputStream()));
			String linha, serialHex = "";
			while ((linha = in.readLine()) != null) {
				// A última linha termina com o serial em hexadecimal, no formato XXXX-XXXX
				if (linha.trim().matches(".*[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}"))
					serialHex = linha.trim().substring(linha.trim().length() - 9).replace("-", "");
			}
			in.close();
			processo.waitFor();
			return Integer.toString((int) Long.parseLong(serialHex, 16));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
