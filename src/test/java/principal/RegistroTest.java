/*
 * Opens the record editing screen and checks two things. Cancelling reloads the shared record from
 * disk, and every refused save leaves registro.configmax byte for byte unchanged. Fields are found
 * through their labels: campo returns the component added to the same parent right after a showing
 * label whose text matches exactly. salvar clicks Salvar and returns the message of the dialog it
 * opens.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.Tela.*;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RegistroTest {

	@BeforeEach
	void abrirEdicao() throws Exception {
		iniciarPrograma();
		clicar("Editar Registro");
		esperarTela("EDITAR INFORMAÇÕES DE REGISTRO");
	}

	/** The field laid out right after its label. */
	static Component campo(String rotulo) {
		return daTela(() -> {
			for (JLabel l : componentes(ControlePrincipal.painelConteudo, JLabel.class)) {
				if (!rotulo.equals(l.getText()) || !l.isShowing()) continue;
				Component[] irmaos = l.getParent().getComponents();
				// Depends on each field being added to its container right after its label.
				return irmaos[Arrays.asList(irmaos).indexOf(l) + 1];
			}
			throw new AssertionError("campo não encontrado: " + rotulo);
		});
	}

	static void preencher(String rotulo, String texto) {
		naTela(() -> ((JTextComponent) campo(rotulo)).setText(texto));
	}

	static String salvar() {
		clicar("Salvar");
		return fecharDialogo();
	}

	@Test
	void registroNovoMostraSerialEVoltaAoInicioComORegistroGravado() {
		// today's date, then the volume serial's first five digits and the ones after them ('-' read as 0)
		String[] serial = ((JLabel) campo("Serial:")).getText().split("-");
		assertEquals(3, serial.length);
		assertEquals(new SimpleDateFormat("ddMMyy").format(new Date()), serial[0]);
		assertEquals(5, serial[1].length());
		// The serial's last two parts, joined, must start the drive serial once '-' is replaced by
		// '0'.
		assertTrue(ferramentas.SerialHD.getHDSerial("C").replace('-', '0').startsWith(serial[1] + serial[2]));

		// the screen keeps its own record: the shared one is read again on the way home
		classes.Registro salvo = new ferramentas.Arquivo().buscarRegistro();
		salvo.setMoeda("US$");
		salvo.setLucro(35);
		// The record is changed on disk while the screen stays open; only the home screen reads it
		// back.
		new ferramentas.Arquivo().gravarRegistro(salvo);
		clicar("Cancelar");
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");
		assertEquals("US$", ControlePrincipal.registro.getMoeda());
		// Lucro from the reloaded record is copied into porcentLucro, so 35 shows up there.
		assertEquals(35, ControlePrincipal.porcentLucro);
	}

	@Test
	void recusasNaoGravamORegistro() throws Exception {
		// A snapshot taken before any attempt; the last assertion compares the whole file against
		// it.
		byte[] gravado = Files.readAllBytes(Path.of("registro.configmax"));

		naTela(() -> botao(JRadioButton.class, "Revenda").doClick());
		assertEquals("Todos os campos com * são de preenchimento obrigatório!", salvar());

		// Each attempt fixes the previous refusal, so the next check in the validation order is
		// reached: required fields, then length, then password, then key.
		for (String rotulo : new String[] { "*CPF:", "*RG:", "*Endereço:", "*Num:", "*Bairro:", "*CEP:", "*Cidade:", "*Telefone:" })
			preencher(rotulo, "1");
		naTela(() -> ((JComboBox<?>) campo("*UF:")).setSelectedItem("SC"));
		preencher("*Nome:", "a".repeat(48));
		// 48 characters is already refused; the limit is fewer than 48.
		assertEquals("As informações nos campos devem possuir menos que 48 caracteres. Verifique!", salvar());

		preencher("*Nome:", "Maria");
		assertTrue(salvar().startsWith("Preencha o campo 'Senha'"));

		preencher("*Senha:", "ABC123");
		assertEquals("Senha Inválida!", salvar());

		naTela(() -> botao(JRadioButton.class, "Vendedor").doClick());
		// Switching to Vendedor brings in the Chave field, which is then filled with a key the
		// test expects to be refused.
		preencher("*Chave:", "errada");
		assertEquals("Palavra-Chave Incorreta!", salvar());

		assertArrayEquals(gravado, Files.readAllBytes(Path.of("registro.configmax")));
	}
}
